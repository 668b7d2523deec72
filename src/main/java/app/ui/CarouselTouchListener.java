package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

public final class CarouselTouchListener implements RecyclerView.OnItemTouchListener {
    public final EffectCarouselScene scene;

    public CarouselTouchListener(EffectCarouselScene scene) {
        this.scene = scene;
        return;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        return;
    }

    /**
     * Nothing to do. After an intercept, the rest of that gesture is delivered here and dropped.
     */
    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        return;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Find the child view under the touch point
        View child = rv.findChildViewUnder(e.getX(), e.getY());

        if (child != null) {
            // RecyclerView.NO_POSITION is -1, so the >= 0 test skips views whose position is not
            // known.
            Integer position = rv.getChildAdapterPosition(child);

            // Check if the position is valid and not the first item (position 0)
            if (position != null && position.intValue() >= 0 && position.intValue() != 0) {
                // Notify the event subject (interceptSubject) that a touch event was intercepted
                this.scene.interceptSubject.onNext(Unit.INSTANCE);
                // Returning true takes the gesture away from both the item views and
                // RecyclerView's own scrolling. Touches on item 0 or on empty space pass through.
                return true; // Intercept the touch event
            }
        }

        return false; // Do not intercept if touch event is not relevant
    }
}
