/*
 * Passes each non-null resource tap to the fragment's onItemClick scene action with its selected
 * flag and index. Null items are ignored, and no list is rebound here.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

public final class ResourceSelectListener extends DefaultResourceItemListener {
    public final RetouchPanelFragment owner;

    public ResourceSelectListener(RetouchPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResourceClick(int index, ResourceItem resourceItem, boolean isSelected) {
        if (resourceItem == null) {
            return;
        }
        ((RetouchPanelSceneActions) owner.getSceneActions()).onItemClick.invoke(isSelected, index, resourceItem);
    }
}
