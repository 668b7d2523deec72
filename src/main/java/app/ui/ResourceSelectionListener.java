/*
 * Item listener that, on selection, scrolls the panel to the matching effect and marks the item
 * selected in its grid holder.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

public final class ResourceSelectionListener extends DefaultResourceItemListener {
    public final ResourceListView panel;
    public final GridItemHolder holder;

    public ResourceSelectionListener(GridItemHolder holder, ResourceListView resourceListView) {
        this.panel = resourceListView;
        this.holder = holder;
    }

    @Override
    public final void onItemSelected(int position, ResourceItem resourceItem, boolean isLongClick) {
        String effectId;
        ResourceListView resourceListView = this.panel;
        // A null item or a null effect ID becomes the empty string, so selectMatching always
        // receives a non-null ID.
        if (resourceItem == null || (effectId = resourceItem.getEffectId()) == null) {
            effectId = "";
        }
        ResourceListView.selectMatching(resourceListView, effectId, ScrollMode4.DIRECT_SCROLL, 10);
        GridItemHolder gridItemHolder = this.holder;
        // The holder is updated only for a real item. With a null item the panel call above still
        // runs.
        if (resourceItem != null) {
            gridItemHolder.applySelection(resourceItem);
        }
    }
}
