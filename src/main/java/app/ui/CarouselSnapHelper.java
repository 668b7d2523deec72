/*
 * Tracks which carousel page sits at the snap point and sends layout, selection and settle events
 * to the registered PageListener2 instances. dispatchPosition alone decides the current page and
 * sends these events. scrollState and firstDispatch gate the settle event. attachSafely wraps
 * snapper attachment so an IllegalStateException is reported instead of thrown.
 */
package app.ui;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.rich.reward.ui.carousel.RewardPagerLayoutManager;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class CarouselSnapHelper {
    /**
     * Read and cleared by CarouselPageListener on a drag, after it re-attaches the snapper.
     */
    public boolean attached;
    public int lastSelectedPosition;
    public int lastSettledPosition;
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    public RewardPagerLayoutManager layoutManager;
    /**
     * Insertion-ordered set, so listeners are called in the order they were added, and adding one
     * twice has no effect.
     */
    public final LinkedHashSet<PageListener2> listeners = new LinkedHashSet<>();
    /**
     * True until the first settle is dispatched, and passed to onPageSettled so that settle can be
     * told apart.
     */
    public boolean firstDispatch = true;
    public RecyclerView recyclerView;
    public int scrollState;
    public PageSnapper snapHelper;
    public final ScrollStateListener10 scrollRunnable = new ScrollStateListener10(this, 1);

    public static void attachSafely(PageSnapper receiver, RecyclerView recyclerView) {
        try {
            receiver.attachToRecyclerView(recyclerView);
        } catch (IllegalStateException e) {
            ViewUtils5.reportError(e);
            PreRequestErrorFormatter.formatError("attachToRecyclerView failed ", e);
        }
    }

    /**
     * Does nothing without both a RecyclerView and a layout manager. The page is the snap view's
     * position, or the first visible position when there is no snapper or no snap view.
     */
    public final void dispatchPosition() {
        View it;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            RewardPagerLayoutManager rewardPagerLayoutManager = this.layoutManager;
            if (rewardPagerLayoutManager != null) {
                ViewSnapper snapHelper2 = this.snapHelper;
                int width = recyclerView2.getWidth();
                int centerPosition = (snapHelper2 == null || (it = snapHelper2.findSnapView(rewardPagerLayoutManager)) == null)
                        ? rewardPagerLayoutManager.findFirstVisibleItemPosition() : rewardPagerLayoutManager.getPosition(it);
                View centerView = rewardPagerLayoutManager.findViewByPosition(centerPosition);
                if (centerView != null) {
                    centerView.getLeft();
                    MathUtils4.clamp(-centerView.getLeft(), 0, width);
                }
                // Layout updates go to every listener on each call, even when the page has not
                // changed.
                Iterator<PageListener2> iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onLayoutUpdated();
                }
                // Both tracked positions start at 0, so a first call centred on page 0 sends no
                // onPageSelected but does send onPageSettled(0, true), provided scrollState is 0.
                if (centerPosition != this.lastSelectedPosition) {
                    this.lastSelectedPosition = centerPosition;
                    Iterator<PageListener2> iterator2 = this.listeners.iterator();
                    while (iterator2.hasNext()) {
                        iterator2.next().onPageSelected(centerPosition);
                    }
                }
                // Settles are reported only while scrollState is 0. firstDispatch is cleared after
                // the listeners run, so later calls on the same settled page send nothing.
                if (this.scrollState == 0 && (centerPosition != this.lastSettledPosition || this.firstDispatch)) {
                    this.lastSettledPosition = centerPosition;
                    Iterator<PageListener2> iterator3 = this.listeners.iterator();
                    while (iterator3.hasNext()) {
                        iterator3.next().onPageSettled(centerPosition, this.firstDispatch);
                    }
                    this.firstDispatch = false;
                }
            }
        }
    }
}
