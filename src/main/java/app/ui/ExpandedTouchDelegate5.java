/*
 * A TouchDelegate that passes one motion event to a set of child delegates. It tries every entry
 * of priorityDelegates first, then delegates, and stops at the first child that consumes the
 * event. Its own bounds rectangle is SearchTouchDelegateState.TEMP_RECT.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExpandedTouchDelegate5 extends TouchDelegate {
    public final ArrayList<TouchDelegate> delegates = new ArrayList<>();
    public final ArrayList<TouchDelegate> priorityDelegates = new ArrayList<>();

    public ExpandedTouchDelegate5(View view) {
        super(SearchTouchDelegateState.TEMP_RECT, view);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float eventX = motionEvent.getX();
        float eventY = motionEvent.getY();
        Iterator<TouchDelegate> iterator = this.priorityDelegates.iterator();
        while (iterator.hasNext()) {
            TouchDelegate delegate = iterator.next();
            // A child TouchDelegate can move the event location into its own view's coordinates,
            // so the original x and y are restored before each attempt.
            motionEvent.setLocation(eventX, eventY);
            if (delegate.onTouchEvent(motionEvent)) {
                return true;
            }
        }
        Iterator<TouchDelegate> iterator2 = this.delegates.iterator();
        while (iterator2.hasNext()) {
            TouchDelegate delegate = iterator2.next();
            motionEvent.setLocation(eventX, eventY);
            if (delegate.onTouchEvent(motionEvent)) {
                return true;
            }
        }
        // Returns false when no child consumes the event, including when both lists are empty.
        return false;
    }
}
