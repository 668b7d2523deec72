/*
 * Watches a container's children and detaches the owner once a scan finds banner content at a deep
 * enough level. On each added child it resets the shared state, marks content if the container has
 * children, rescans from level 0, and then checks the result against two configured thresholds.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveBannerPlaceholderSettingConfig;

public final class BannerHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final HierarchyWatcher owner;

    public BannerHierarchyListener(HierarchyWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // While the owner's ignore flag is set, added children are not evaluated at all.
        if (owner.ignoreChanges) return;
        BannerPlaceholderState state = owner.state;
        state.container = null;
        state.hasContent = false;
        state.level = 0;

        if(owner.container.getChildCount() != 0) {
            owner.state.hasContent = true;
        }
        owner.scanChildren(0, owner.container);
        BannerPlaceholderState currentState = owner.state;
        // Content found but no container: detach once the level reaches the base single level;
        // with a threshold of 3, level 3 detaches and level 2 does not.
        if(currentState.hasContent && currentState.container == null && currentState.level >= LiveBannerPlaceholderSettingConfig.INSTANCE.config().getBaseSingleLevel()) {
            owner.detach();
        } else {
            ViewGroup container = owner.state.container;
            // Otherwise detach only when the scan found a container that has children and the
            // level reaches the dynamic banner threshold.
            if(container == null || container.getChildCount() == 0 || owner.state.level < LiveBannerPlaceholderSettingConfig.INSTANCE.config().getDynamicBannerLevel()) {
                return;
            }
            owner.detach();
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
