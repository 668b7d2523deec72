/*
 * Lets the user drag a floating close view and, on release, snaps it horizontally to the nearer
 * edge of its parent. Touch down stores the view's start position and the finger's raw start
 * position in four fields. Move places the view at that start plus the finger's raw delta. Up
 * chooses the edge and leaves Y where the drag ended. The close layout is looked up once and
 * cached.
 */
package app.ui;

import Y.ACListenerS127S0100000_8;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

/** Draggable floating view that snaps to the nearer horizontal edge when released. */
public final class DraggableCloseView extends LinearLayout {

    public LinearLayout closeLayout;
    public float touchStartX;
    public float touchStartY;
    public float startViewX;
    public float startViewY;

    public DraggableCloseView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewUtils5.inflate(ViewUtils5.from(context), R.layout.f6t, this, true);
        View ll = getLlCloseFromXml();
        ViewUtils5.attachListener(ll, new ACListenerS127S0100000_8(this, 165));
    }

    /**
     * Finds the close layout on the first call and caches it in closeLayout. A layout set through
     * setLlCloseFromXml is returned without any lookup.
     */
    public final LinearLayout getLlCloseFromXml() {
        LinearLayout layout = this.closeLayout;
        if (layout == null) {
            View view = findViewById(R.id.mrw);
            this.closeLayout = (LinearLayout) view;
            layout = (LinearLayout) view;
        }
        return layout;
    }

    public final TuxTextView getShowView() {
        return (TuxTextView) findViewById(R.id.pna);
    }

    public final void setLlCloseFromXml(LinearLayout layout) {
        this.closeLayout = layout;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case 0:
                startViewX = getX();
                startViewY = getY();
                // Raw screen coordinates are used because coordinates relative to the view would
                // shift as the view itself moves under the finger.
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                break;

            case 1: {
                int parentWidth = ((View) getParent()).getWidth();
                int parentHeight = ((View) getParent()).getHeight();
                int width = getWidth();
                int height = getHeight();
                // Both halvings are integer divisions. Example: a parent 1000 wide and a view 200
                // wide at x 350 give a center of 450, below 500, so x becomes 0. At x 450 the
                // center is 550, so x becomes 800.
                float targetX = getX() + width / 2;
                float newX = targetX < parentWidth / 2
                        ? 0.0F
                        : (float) (parentWidth - width);
                ViewAttachTracker.markDirty(this);
                setX(newX);
            }
            break;

            case 2: {
                float newX = startViewX + event.getRawX() - touchStartX;
                ViewAttachTracker.markDirty(this);
                setX(newX);
                float newY = startViewY + event.getRawY() - touchStartY;
                ViewAttachTracker.markDirty(this);
                setY(newY);
            }
        }
        // Returning true for every event keeps the down, move and up of one gesture delivered to
        // this view.
        return true;
    }
}
