/*
 * Item animator for the favorites list, driven by the pendingAnimation flag on the shared header
 * holder. While the flag is set, the next added item scales and fades in from half size. Every
 * later item that has a bound view slides right by its own width. The flag is then cleared, so
 * only that one add gets the custom effect, and all adds still go through the base animator.
 * Returning false from both reuse checks makes changes animate on separate view holders.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FavoritesItemAnimator extends BaseItemAnimator {
    /**
     * Shared state: its pendingAnimation flag, favorites list and adapter are read here, and the
     * flag is reset here.
     */
    public final PlaybookPolymerizationHolder header;

    public FavoritesItemAnimator(PlaybookPolymerizationHolder header) {
        this.header = header;
    }

    @Override
    public final boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // Without a pending request, only the base add animation runs.
        if (!this.header.pendingAnimation) {
            super.animateAdd(holder);
            return true;
        }
        View view = holder.itemView;
        // The item starts at half scale and fully transparent, then grows to full size and opacity
        // over SCROLL_DELAY_MS.
        ViewUtils.setScaleX(view, 0.5f);
        ViewUtils.setScaleY(view, 0.5f);
        ViewUtils.setAlpha(view, 0.0f);
        ViewUtils.startAnimator(ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f), PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f)).setDuration(PlaybookPolymerizationHolder.SCROLL_DELAY_MS));
        // Later items are counted from the added item's absolute adapter position.
        int pos = holder.getAbsoluteAdapterPosition();
        RecyclerView recyclerView = this.header.favoritesRecyclerView;
        RecyclerView.LayoutManager layoutManager = null;
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        }
        // Only a LinearLayoutManager triggers the sliding; other layout managers, or a missing
        // list, skip it.
        if (layoutManager instanceof LinearLayoutManager) {
            int itemCount = this.header.getFavoritesAdapter().getItemCount();
            // Slide the items after the added one to the right
            for (int i = pos + 1; i < itemCount; i++) {
                RecyclerView recyclerView2 = this.header.favoritesRecyclerView;
                if (recyclerView2 == null) {
                    continue;
                }
                // Only positions with a bound view holder, which are usually the ones on screen,
                // get the slide. Others are skipped.
                RecyclerView.ViewHolder viewHolder = recyclerView2.findViewHolderForAdapterPosition(i);
                View childView = viewHolder != null ? viewHolder.itemView : null;
                if (childView != null) {
                    // Each view moves right by its own width over the same duration.
                    // DeferredViewReset sets its alpha to 1 when the slide ends.
                    childView.animate().translationXBy(childView.getWidth()).setDuration(PlaybookPolymerizationHolder.SCROLL_DELAY_MS).alpha(1.0f).withEndAction(new DeferredViewReset(childView)).start();
                }
            }
        }
        // Cleared before the base call, so the next add takes the plain path unless the header
        // sets the flag again.
        this.header.pendingAnimation = false;
        super.animateAdd(holder);
        return true;
    }

    @Override
    public final boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder holder) {
        // False means RecyclerView never reuses the same holder for a change animation and uses a
        // separate one for the new state.
        return false;
    }

    @Override
    public final boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        return false;
    }
}
