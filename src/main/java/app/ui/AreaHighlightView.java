/*
 * Overlay view that paints a list of highlight rectangles and shows itself only while it has some.
 * setAreas appends rectangles, redraws and makes the view visible; clearAreas empties the list and
 * sets visibility to 8, which is View.GONE. Each visibility change passes the old and new values
 * to AttachInfoRecomputeHelper.recompute.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class AreaHighlightView extends View {
    /**
     * Read by onDraw on every draw, so changes made here only appear after the next invalidate.
     */
    public final List<HighlightArea> areas = new ArrayList<HighlightArea>();

    public final void clearAreas() {
        areas.clear();
        int oldVisibility = this.getVisibility();
        // Setting visibility is enough after clearing, because a gone view is not drawn, so there
        // is no invalidate call here.
        this.setVisibility(HIDDEN);
        AttachInfoRecomputeHelper.recompute(oldVisibility, HIDDEN, this);
    }

    public AreaHighlightView(Context context) {
        // The third argument is read as a bit mask, not a style: 6 has bit 2 set, so the attrs
        // passed on are null.
        this(context, null, 6);
    }

    public AreaHighlightView(Context context, AttributeSet attrs) {
        // 4 & 2 is 0, so the given attrs reach the super constructor unchanged.
        this(context, attrs, 4);
    }

    public AreaHighlightView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only bit 2 of the third parameter is used, to drop attrs; the default style passed on is
        // always 0.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rectangles are painted in list order, so a later area covers an earlier one where they
        // overlap.
        for (HighlightArea area : areas) {
            canvas.drawRect(area.rect, area.paint);
        }
    }

    public final void setAreas(List<HighlightArea> newAreas) {
        if (newAreas != null) {
            // New areas are added after the existing ones, not in their place; to replace the set,
            // call clearAreas first. A null list adds nothing, but the view is still redrawn and
            // shown.
            areas.addAll(newAreas);
        }
        // Schedules onDraw so the added rectangles appear; 0 below is View.VISIBLE.
        invalidate();
        int oldVisibility = getVisibility();
        setVisibility(0);
        AttachInfoRecomputeHelper.recompute(oldVisibility, 0, this);
    }

    private static final int HIDDEN = 8;
}
