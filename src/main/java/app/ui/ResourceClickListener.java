/*
 * Handles a tap on a retouch resource. A non-null item that has child resources makes the fragment
 * bind a resource list from it and refresh its bottom views, and every non-null tap then goes to
 * the onItemClick scene action.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

public final class ResourceClickListener extends DefaultResourceItemListener {
    public final RetouchPanelFragment owner;

    public ResourceClickListener(RetouchPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResourceClick(int index, ResourceItem resourceItem, boolean isSelected) {
        if (resourceItem == null) {
            return;
        }
        // This runs before onItemClick, so the fragment's lists are already rebound when the scene
        // action fires.
        if (!resourceItem.getChildResources().isEmpty()) {
            owner.bindResourceList(resourceItem);
            owner.updateBottomViews();
        }
        ((RetouchPanelSceneActions) owner.getSceneActions()).onItemClick.invoke(isSelected, index, resourceItem);
    }
}
