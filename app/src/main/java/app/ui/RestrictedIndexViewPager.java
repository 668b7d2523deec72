/*
 * A ViewPager that refuses to move onto pages whose indices are in restrictedIndices while
 * restrictionEnabled is set. Programmatic moves are dropped in setCurrentItem. Drags are checked
 * in both touch handlers: each compares the current x with lastX and, past a 50 px step, looks at
 * the neighbouring page in the drag direction and returns false if that page is restricted.
 * onInterceptTouchEvent records lastX on a down and after each move it lets through, while
 * onTouchEvent only reads it. With no adapter or zero pages, intercept returns false and
 * onTouchEvent returns true.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RestrictedIndexViewPager extends ViewPager {

    /**
     * The x from the last down or unblocked move seen by onInterceptTouchEvent; a move's distance
     * is measured from here, not from where the gesture started.
     */
    public float lastX;

    /**
     * Insertion-ordered indices that may not become current; when it is empty, no touch checks run
     * at all.
     */
    public final Set<Integer> restrictedIndices = new LinkedHashSet<>();

    /**
     * Starts true; turning it off lets both setCurrentItem and swipes reach restricted pages
     * without clearing the set.
     */
    public boolean restrictionEnabled = true;

    public RestrictedIndexViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Replaces rather than merges: the set is cleared and the given indices are copied in, so
     * later changes to the caller's set have no effect here.
     */
    public final void setRestrictedIndices(Set<Integer> indices) {
        this.restrictedIndices.clear();
        this.restrictedIndices.addAll(indices);
    }

    public final void setRestrictionEnabled(boolean enabled) {
        this.restrictionEnabled = enabled;
    }

    /**
     * Routes the one-argument form through the checked two-argument form, with no animation.
     */
    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        // A restricted target is dropped without any callback, so the current item stays as it
        // was.
        if (this.restrictionEnabled && this.restrictedIndices.contains(item)) {
            return;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PagerAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() != 0) {
            if (this.restrictionEnabled && !this.restrictedIndices.isEmpty()) {
                int action = motionEvent.getAction();
                // On a down, lastX is recorded. On a move, the neighbouring page in the drag
                // direction is checked.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        float x = motionEvent.getX();
                        float deltaX = this.lastX - x;
                        // Example: lastX 300 and x 240 give deltaX 60, which is past 50, so the
                        // target is the next page; a positive deltaX always means the finger moved
                        // left.
                        if (Math.abs(deltaX) > 50.0f) {
                            int target;
                            if (deltaX > 0.0f) {
                                target = getCurrentItem() + 1;
                            } else {
                                target = getCurrentItem() - 1;
                            }
                            // Targets outside 0 to count - 1 are not checked and fall through to
                            // the base handler.
                            if (target >= 0) {
                                PagerAdapter currentAdapter = getAdapter();
                                if (currentAdapter != null && target < currentAdapter.getCount()) {
                                    getCurrentItem();
                                    // block swiping onto a restricted page
                                    if (this.restrictionEnabled && this.restrictedIndices.contains(target)) {
                                        // Returning here skips the lastX update, so the next move
                                        // is again measured from the older position.
                                        return false;
                                    }
                                }
                            }
                        }
                        this.lastX = x;
                    }
                } else {
                    this.lastX = motionEvent.getX();
                    getCurrentItem();
                }
                return super.onInterceptTouchEvent(motionEvent);
            }
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        PagerAdapter adapter = getAdapter();
        if ((adapter != null ? adapter.getCount() : 0) == 0) {
            // An empty pager consumes the event here, whereas onInterceptTouchEvent returns false
            // for it.
            return true;
        }
        if (this.restrictionEnabled && !this.restrictedIndices.isEmpty()) {
            // This is the same neighbour check as in onInterceptTouchEvent, but lastX is never
            // updated here, so it compares against the value intercept last stored.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                float x = motionEvent.getX();
                float deltaX = this.lastX - x;
                if (Math.abs(deltaX) > 50.0f) {
                    int target;
                    if (deltaX > 0.0f) {
                        target = getCurrentItem() + 1;
                    } else {
                        target = getCurrentItem() - 1;
                    }
                    if (target >= 0) {
                        PagerAdapter currentAdapter = getAdapter();
                        if (currentAdapter != null && target < currentAdapter.getCount()) {
                            getCurrentItem();
                            if (this.restrictionEnabled && this.restrictedIndices.contains(target)) {
                                return false;
                            }
                        }
                    }
                }
            }
            return super.onTouchEvent(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }
}
