/*
 * Lets the user drag a FrameLayout by changing its translation. On ACTION_DOWN,
 * onInterceptTouchEvent records the finger's raw position and the current translation, then takes
 * over the gesture once movement passes a small threshold. onTouchEvent then moves the layout by
 * the finger's offset from that start, and clears the stored start values on release or cancel.
 * The listener gets onTouchReset on each down and release, and onDragStart when the threshold is
 * crossed.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FrameLayout that can be dragged around by moving its translation with the finger.
 */
public final class DragLayout extends FrameLayout {


    /**
     * Raw screen coordinates of the last ACTION_DOWN; raw values are used because they do not
     * shift as this layout's own translation changes.
     */
    public float downX;
    public float downY;
    public boolean isDragging;
    /**
     * Translation at the moment of ACTION_DOWN, the base that finger offsets are added to.
     */
    public float startTranslationX;
    public float startTranslationY;
    public OnViewDragListener dragListener;

    public DragLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final OnViewDragListener getOnViewDragListener() {
        return this.dragListener;
    }

    @Override
    public final boolean onInterceptTouchEvent(@Nullable MotionEvent ev) {
        if (ev != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    startTranslationX = getTranslationX();
                    startTranslationY = getTranslationY();

                    OnViewDragListener listener = this.dragListener;
                    if (listener != null) {
                        listener.onTouchReset();
                    }
                    // A new gesture starts undragged, so children keep getting events until the
                    // threshold is passed.
                    isDragging = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getRawX() - downX;
                    float dy = ev.getRawY() - downY;
                    // Start dragging once the finger moved more than 5px in either direction
                    if (Math.abs(dx) > 5.0f || Math.abs(dy) > 5.0f) {
                        OnViewDragListener dragListener = this.dragListener;
                        if (dragListener != null) {
                            dragListener.onDragStart();
                        }
                        isDragging = true;
                    }
                    break;

                default:
                    break;
            }
        }
        // Returning true hands the rest of the gesture to onTouchEvent instead of the children.
        return isDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(@Nullable MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Example: translation 20 at down, down at raw x 100 and finger now at 130 gives
                // translation 50.
                float newX = startTranslationX + event.getRawX() - downX;
                ViewTranslationHook.beforeTranslation(this);
                setTranslationX(newX);

                float newY = startTranslationY + event.getRawY() - downY;
                ViewTranslationHook.beforeTranslation(this);
                setTranslationY(newY);
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The translation itself stays where the drag ended; only the stored start values
                // are cleared.
                downX = 0.0f;
                downY = 0.0f;
                startTranslationX = 0.0f;
                startTranslationY = 0.0f;

                OnViewDragListener listener = this.dragListener;
                if (listener != null) {
                    listener.onTouchReset();
                }
                isDragging = false;
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    public final void setOnViewDragListener(OnViewDragListener listener) {
        this.dragListener = listener;
    }

}
