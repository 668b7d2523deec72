/*
 * Handles taps on items of a transition resource list. A tap on a non-selectable item only shows a
 * toast and leaves the selection alone. A tap on a selectable item notifies the fragment with the
 * "click" source, highlights the item in the list by its path, and stores its resource id as the
 * slot controller's effect id.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

public final class ResourceClickHandler extends DefaultResourceItemListener {
    public final ResourceListView resourceListView;
    public final TransitionPanelFragment fragment;

    public ResourceClickHandler(TransitionPanelFragment videoTransitionPanelFragment, ResourceListView resourceListView) {
        this.fragment = videoTransitionPanelFragment;
        this.resourceListView = resourceListView;
    }

    @Override
    public final void onItemClick(int position, ResourceItem resourceItem, boolean selectable) {
        // Unselectable items stop here, so neither the fragment, the list nor the controller sees
        // the click.
        if (!selectable) {
            Activity activity = this.fragment.activity;
            CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
            creativeToastBuilder.message(this.fragment.activity.getString(R.string.u6k));
            ToastHelper7.show(activity, 3046, creativeToastBuilder);
            return;
        }
        if (resourceItem != null) {
            TransitionPanelFragment videoTransitionPanelFragment = this.fragment;
            ResourceListView resourceListView = this.resourceListView;
            videoTransitionPanelFragment.onResourceClicked(resourceItem, position, "click");
            // The list matches the selection by the item's path, while the controller below
            // receives the item's resource id.
            ResourceListView.selectByEffectId(resourceListView, resourceItem.getPath(), null, 6);
            SlotEditorController controller = videoTransitionPanelFragment.getSlotController();
            if (controller != null) {
                controller.setEffectId(resourceItem.getResourceId());
            }
        }
    }
}
