/*
 * Scroll listener for one group's nested grid that reports visible ranges to the owning adapter's
 * scrollCallback. It passes a dy value, the first and last completely visible positions and the
 * group index. Each scroll clears reachedEnd and reports the real dy, while scroll-state changes
 * report -1 in the dy slot once the group's last item has been seen.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class GridScrollListener3 extends ScrollListenerBase {
    public final GridLayoutManager layoutManager;
    public int lastVisiblePosition;
    public boolean reachedEnd;
    public final int groupPosition;
    public final EffectGridAdapter2 owner;

    public GridScrollListener3(EffectViewHolder10 effectViewHolder10, EffectGridAdapter2 effectGridAdapter2, int groupPosition) {
        this.owner = effectGridAdapter2;
        this.groupPosition = groupPosition;
        RecyclerView recyclerView = (RecyclerView) effectViewHolder10.itemView;
        // The cast requires the holder's item view to be a RecyclerView with a GridLayoutManager;
        // anything else throws ClassCastException during construction.
        this.layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.reachedEnd = false;
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
        FourArgCallback<Integer> scrollCallback = owner.scrollCallback;
        if (scrollCallback != null) {
            scrollCallback.invoke(dy, firstVisible, lastVisible, groupPosition);
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // lastVisiblePosition starts at 0 and is written only in this branch, so the branch runs
        // again only while the stored position is 0. For example, with 6 effects, a last visible
        // position of 5 matches last index 5, so reachedEnd is set and -1 is reported.
        if (lastVisiblePosition == 0) {
            int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
            lastVisiblePosition = lastVisible;

            List effects = ListProtector.get(owner.effectGroups, this.groupPosition);
            int lastIndex = ListUtils16.getLastIndex(effects);
            if (this.lastVisiblePosition == lastIndex) {
                this.reachedEnd = true;
                FourArgCallback<Integer> scrollCallback = this.owner.scrollCallback;
                if (scrollCallback != null) {
                    scrollCallback.invoke(-1, firstVisible, lastVisible, this.groupPosition);
                }
            } else {
                this.reachedEnd = false;
            }
        } else if (this.reachedEnd) {
            FourArgCallback<Integer> scrollCallback = this.owner.scrollCallback;
            if (scrollCallback != null) {
                scrollCallback.invoke(-1, 0, this.lastVisiblePosition, this.groupPosition);
            }
        }
    }
}
