/*
 * Scans a parent's children through a ViewChildBounds accessor and picks the one whose span,
 * measured against the parent's span, satisfies BoundsCheck masks. Both methods reuse one
 * BoundsCheck and rewrite all its fields before each test, so overlapping calls would share that
 * state.
 */
package app.ui;

import android.view.View;

public final class ChildViewFinder {

    public final ViewChildBounds accessor;
    public final BoundsCheck boundsCheck;

    public ChildViewFinder(ViewChildBounds accessor) {
        this.accessor = accessor;
        this.boundsCheck = new BoundsCheck();
    }

    /**
     * Walks from startIndex toward endIndex, never visiting endIndex itself. It returns the first
     * child matching primaryFlags, or else the last child matching preferredFlags, or else null. A
     * zero mask turns that test off.
     */
    public View findChild(int startIndex, int endIndex, int primaryFlags, int preferredFlags) {
        int containerStart = this.accessor.getParentStart();
        int containerEnd = this.accessor.getParentEnd();
        // Direction comes from the two indices: 5 to -1 visits 5 down to 0, and equal indices
        // visit nothing.
        int step = endIndex > startIndex ? 1 : -1;
        View fallback = null;

        for (int i = startIndex; i != endIndex; i += step) {
            View candidate = this.accessor.getChildAt(i);
            int candidateStart = this.accessor.getViewStart(candidate);
            int candidateEnd = this.accessor.getViewEnd(candidate);

            BoundsCheck check = this.boundsCheck;
            check.boundsStart = containerStart;
            check.boundsEnd = containerEnd;
            check.viewStart = candidateStart;
            check.viewEnd = candidateEnd;

            if (primaryFlags != 0) {
                check.flags = primaryFlags;
                if (check.matchesFlags()) {
                    return candidate;
                }
            }

            if (preferredFlags != 0) {
                this.boundsCheck.flags = preferredFlags;
                if (this.boundsCheck.matchesFlags()) {
                    // A later match overwrites an earlier one, so the fallback is the last match
                    // in scan order, even when primaryFlags are also being tested.
                    fallback = candidate;
                }
            }
        }
        return fallback;
    }

    /**
     * Fills the shared check with the parent's and the view's current positions before setting the
     * fixed mask.
     */
    public boolean matchesBounds(View view) {
        BoundsCheck check = this.boundsCheck;
        int containerStart = this.accessor.getParentStart();
        int containerEnd = this.accessor.getParentEnd();
        int viewStart = this.accessor.getViewStart(view);
        int viewEnd = this.accessor.getViewEnd(view);
        check.boundsStart = containerStart;
        check.boundsEnd = containerEnd;
        check.viewStart = viewStart;
        check.viewEnd = viewEnd;
        // 0x6003: view start at or after the parent start and view end at or before the parent end
        this.boundsCheck.flags = 24579;
        return this.boundsCheck.matchesFlags();
    }
}
