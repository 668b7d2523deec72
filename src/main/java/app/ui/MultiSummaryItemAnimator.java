/*
 * Runs fade animations for search summary cells in a RecyclerView and passes every other holder to
 * the base animator. When summary cells are added or removed, their alpha is preset and they are
 * queued in two lists; runPendingAnimations then fades each queued view in or out. Moves and
 * changes are reported finished at once, with no animation.
 */
package app.ui;

import Y.ALAdapterS3S0200000_5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.SearchMarkDownContentCell;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.SearchMultiSummaryBaseCell;

import java.util.ArrayList;
import java.util.List;

public final class MultiSummaryItemAnimator extends BaseItemAnimator {
    /**
     * Summary holders queued by animateAdd and animateRemove; isRunning reports true while either
     * list is non-empty.
     */
    public final List<RecyclerView.ViewHolder> addingHolders = new ArrayList();
    public final List<RecyclerView.ViewHolder> removingHolders = new ArrayList();
    /**
     * When this is set, endAnimations restores its view to full alpha and clears it.
     */
    public RecyclerView.ViewHolder pendingHolder;

    public MultiSummaryItemAnimator() {
        // Turning off change animations lets RecyclerView reuse the same holder for a content
        // update instead of cross-fading between two holders.
        supportsChangeAnimations = false;
    }

    // Summary cells start transparent and fade in when pending animations run.
    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null
                && (viewHolder instanceof SearchMultiSummaryBaseCell || viewHolder instanceof SearchMarkDownContentCell)) {
            View view = viewHolder.itemView;
            ViewUtils5.setViewAlpha(view, 0.0f);
            // Returning true asks RecyclerView to call runPendingAnimations, which is where the
            // queued fade-in starts.
            addingHolders.add(viewHolder);
            return true;
        }
        super.animateAdd(viewHolder);
        return true;
    }

    // Summary cells start opaque and fade out when pending animations run.
    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null
                && (viewHolder instanceof SearchMultiSummaryBaseCell || viewHolder instanceof SearchMarkDownContentCell)) {
            View view = viewHolder.itemView;
            ViewUtils5.setViewAlpha(view, 1.0f);
            removingHolders.add(viewHolder);
            return true;
        }
        super.animateRemove(viewHolder);
        return true;
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder viewHolder, int i, int i2, int i3, int i4) {
        // Moves are not animated: the holder is reported finished right away, and false tells
        // RecyclerView that no pending run is needed.
        if (viewHolder != null) {
            dispatchAnimationFinished(viewHolder);
            return false;
        }
        return false;
    }

    @Override
    public final boolean isRunning() {
        // x ^ true negates x, so this is true while either queue is non-empty or the base animator
        // is busy.
        return (this.addingHolders.isEmpty() ^ true) || (this.removingHolders.isEmpty() ^ true) || super.isRunning();
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder item) {
        if (!(item instanceof SearchMultiSummaryBaseCell) && !(item instanceof SearchMarkDownContentCell)) {
            super.endAnimation(item);
            return;
        }
        // Cancelling the view animator stops any running fade before the holder is reported.
        item.itemView.animate().cancel();
        // Each finish callback fires only if the holder was still queued, so a holder that was
        // already drained is not reported again.
        if (addingHolders.remove(item)) {
            dispatchAddFinished(item);
        }
        if (removingHolders.remove(item)) {
            dispatchAnimationFinished(item);
        }
    }

    @Override
    public final void endAnimations() {
        // Walking the indices from the end keeps earlier indices valid as items are removed.
        for (int i = addingHolders.size() - 1; i >= 0; i--) {
            dispatchAddFinished(ListProtector.get(addingHolders, i));
            ListProtector.remove(addingHolders, i);
        }
        for (int i2 = removingHolders.size() - 1; i2 >= 0; i2--) {
            dispatchAddFinished(ListProtector.get(removingHolders, i2));
            ListProtector.remove(removingHolders, i2);
        }
        // A pending holder is forced back to full alpha, so it is not left faded when the
        // animations end.
        RecyclerView.ViewHolder viewHolder = pendingHolder;
        if (viewHolder != null) {
            View view = viewHolder.itemView;
            if (view != null) {
                ViewUtils5.setViewAlpha(view, 1.0f);
            }
        }
        this.pendingHolder = null;
        super.endAnimations();
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2, int i, int i2, int i3, int i4) {
        // When old and new are the same holder, it is reported finished once; otherwise each
        // non-null holder is reported. Returning false means nothing waits for
        // runPendingAnimations.
        if (viewHolder == viewHolder2) {
            if (viewHolder != null) {
                dispatchAnimationFinished(viewHolder);
            }
        } else {
            if (viewHolder != null) {
                dispatchAnimationFinished(viewHolder);
            }
            if (viewHolder2 != null) {
                dispatchAnimationFinished(viewHolder2);
            }
        }
        return false;
    }

    @Override
    public final void runPendingAnimations() {
        super.runPendingAnimations();
        if (!addingHolders.isEmpty()) {
            for (int i = addingHolders.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder item = ListProtector.get(addingHolders, i);
                // The fade-in lasts 200 ms after a 150 ms delay, so a queued view reaches full
                // alpha about 350 ms after the run starts.
                item.itemView.animate().alpha(1.0f).setDuration(200L).setStartDelay(150L).setInterpolator(InterpolatorFactory3.getAnimInterpolator()).setListener(new ALAdapterS3S0200000_5(item, this, 25)).start();
            }
        }
        if (!removingHolders.isEmpty()) {
            for (int i2 = removingHolders.size() - 1; i2 >= 0; i2--) {
                RecyclerView.ViewHolder item2 = ListProtector.get(removingHolders, i2);
                // The fade-out starts at once and lasts 200 ms.
                item2.itemView.animate().alpha(0.0f).setDuration(200L).setInterpolator(InterpolatorFactory3.getAnimInterpolator()).setListener(new ALAdapterS3S0200000_5(item2, this, 26)).start();
            }
        }
    }
}
