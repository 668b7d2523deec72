/*
 * Watches RecyclerView children as they attach and records the effect id of each attached item.
 * The id is added both to the panel fragment's selectedNames and to a shared effectIds list. The
 * position is checked against the adapter's item range before the lookup, and detach events are
 * ignored.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

public final class EffectIdCollector implements ChildAttachListener5 {
    public final ResourceListView resourceListView;
    public final RecyclerView recyclerView;
    public final TransitionPanelFragment panelFragment;
    public final List<String> effectIds;

    public EffectIdCollector(ResourceListView listView, RecyclerView recyclerView,
                             TransitionPanelFragment panelFragment, List<String> effectIds) {
        this.resourceListView = listView;
        this.recyclerView = recyclerView;
        this.panelFragment = panelFragment;
        this.effectIds = effectIds;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        ResourceItem item;
        // Without an adapter nothing is recorded.
        EffectItemAdapter resourceListAdapter = resourceListView.getResourceListAdapter();
        if (resourceListAdapter != null) {
            IndexRange indices = ListUtils16.getIndices(resourceListAdapter.getResourceItems());
            int position = recyclerView.getChildLayoutPosition(view);
            // Rejects positions outside the item list, such as -1 for a view with no layout
            // position; with 5 items only positions 0 to 4 pass.
            if (position <= indices.last && position >= 0) {
                EffectItemAdapter resourceListAdapter2 = resourceListView.getResourceListAdapter();
                if (resourceListAdapter2 != null && (item = (ResourceItem) ListUtils17.getOrNull(position, resourceListAdapter2.getResourceItems())) != null) {
                    String effectId = item.getEffectId();
                    // The same id goes into both collections, the fragment's set of names first,
                    // then the shared list.
                    panelFragment.selectedNames.add(effectId);
                    effectIds.add(effectId);
                }
            }
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
    }
}
