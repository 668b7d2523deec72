/*
 * Default item finder. Every hook except findItem is empty or returns null, and findItem performs
 * a horizontal search. With orientation 0, a list that cannot scroll toward its start yields the
 * lowest-position item, and one that cannot scroll toward its end yields the highest. Otherwise
 * the item whose edges lie closest to the list's horizontal screen center wins. Start and end swap
 * when the app context is right-to-left.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Iterator;

public class BaseItemFinder implements AutoPlayController5 {
    /**
     * Scratch array shared by every screen-location read here and in ScreenLocationUtils. Each
     * fill is read before the next one, so no caller may hold its contents across calls.
     */
    public static final int[] locationBuffer = new int[2];

    /**
     * Read once at construction from the app context, so this instance does not see a later
     * direction change.
     */
    public final boolean reverseLayout;

    public BaseItemFinder() {
        this.reverseLayout = RtlUtils6.isRtl(AppContextHolder20.getApp());
    }

    @Override
    public final void reset() {
    }

    @Override
    public Identifiable findEdgeItem(RecyclerView recyclerView, RecyclerView lynxView, Collection<? extends Identifiable> items) {
        return null;
    }

    @Override
    public Identifiable findLeadingItemByPosition(RecyclerView recyclerView, RecyclerView
            lynxView, Collection<? extends Identifiable> items) {
        return null;
    }

    @Override
    public Identifiable findItemForState(int state, RecyclerView recyclerView, boolean orientation,
                                         boolean reverse, Collection items) {
        return null;
    }

    @Override
    public void setDragging(boolean enabled) {
    }

    @Override
    public final void release() {
    }

    @Override
    public Identifiable findItem(RecyclerView recyclerView, int orientation, Collection<? extends Identifiable> items) {
        Identifiable bestCandidate;
        Iterator<? extends Identifiable> iter;

        // No candidates, or any orientation other than 0, gives null.
        if (items.isEmpty()) {
            return null;
        }

        if (orientation != 0) {
            return null;
        }

        // Direction -1 is the start side in left-to-right layouts and +1 in right-to-left ones. If
        // the list cannot scroll that way, it sits at its start.
        if (!recyclerView.canScrollHorizontally(this.reverseLayout ? 1 : -1)) {
            iter = items.iterator();
            bestCandidate = null;
            if (iter.hasNext()) {
                bestCandidate = iter.next();
                if (iter.hasNext()) {
                    // The strict comparison keeps the first item met among equal positions.
                    int minPosition = bestCandidate.getPosition();
                    do {
                        Identifiable candidate = iter.next();
                        int candidatePosition = candidate.getPosition();
                        if (minPosition > candidatePosition) {
                            minPosition = candidatePosition;
                            bestCandidate = candidate;
                        }
                    } while (iter.hasNext());
                }
            }
            return bestCandidate;
        }

        // The same probe toward the end side picks the highest position instead.
        if (!recyclerView.canScrollHorizontally(this.reverseLayout ? -1 : 1)) {
            iter = items.iterator();
            bestCandidate = null;
            if (iter.hasNext()) {
                bestCandidate = iter.next();
                if (iter.hasNext()) {
                    int maxPosition = bestCandidate.getPosition();
                    do {
                        Identifiable candidate = iter.next();
                        int candidatePosition = candidate.getPosition();
                        if (maxPosition < candidatePosition) {
                            maxPosition = candidatePosition;
                            bestCandidate = candidate;
                        }
                    } while (iter.hasNext());
                }
            }
            return bestCandidate;
        }

        // The center X is the midpoint of the list's screen left and right; for example, left 0
        // and width 1080 give 540.
        int[] location = locationBuffer;
        recyclerView.getLocationOnScreen(location);
        int recyclerLeft = location[0];

        recyclerView.getLocationOnScreen(location);
        int recyclerRight = location[0] + recyclerView.getWidth();

        int centerX = (recyclerLeft + recyclerRight) / 2;

        iter = items.iterator();
        bestCandidate = null;
        if (iter.hasNext()) {
            bestCandidate = iter.next();
            if (iter.hasNext()) {
                Identifiable firstCandidate = bestCandidate;
                View firstView = firstCandidate.getView();

                firstView.getLocationOnScreen(location);
                // The score is the sum of both edges' distances to the center. With center 540, an
                // item at 300 of width 480 scores 240 + 240 = 480. An item at 0 with the same
                // width scores 540 + 60 = 600, so the first item wins.
                int distance = Math.abs(location[0] - centerX);

                View secondView = firstCandidate.getView();
                secondView.getLocationOnScreen(location);
                distance += Math.abs(location[0] + secondView.getWidth() - centerX);

                do {
                    Identifiable candidate = iter.next();
                    Identifiable candidateView = candidate;

                    View candView = candidateView.getView();
                    candView.getLocationOnScreen(location);
                    int candDistance = Math.abs(location[0] - centerX);

                    candView = candidateView.getView();
                    candView.getLocationOnScreen(location);
                    candDistance += Math.abs(location[0] + candView.getWidth() - centerX);

                    // Only a strictly lower score replaces the best item, so ties keep the earlier
                    // one.
                    if (distance > candDistance) {
                        distance = candDistance;
                        bestCandidate = candidate;
                    }
                } while (iter.hasNext());
            }
        }

        return bestCandidate;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }
}
