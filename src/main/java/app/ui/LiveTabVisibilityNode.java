/*
 * Shows the live icon toolbar when the node is shown. When it is hidden, it both hides the toolbar
 * and sets its bottom_tab live status to false.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class LiveTabVisibilityNode implements NodeVisibilityListener {
    @Override
    public final String getHoxNodeTag() {
        return "";
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
        LiveIconToolbar toolbar = ServiceManager.get().getService(ILiveOuterService.class).getLiveIconToolbar(false);
        // Both handlers do nothing when no toolbar is returned.
        if (toolbar != null) {
            toolbar.setVisible(true);
        }
    }

    @Override
    public final void onNodeHide(Bundle bundle) {
        LiveIconToolbar toolbar = ServiceManager.get().getService(ILiveOuterService.class).getLiveIconToolbar(false);
        if (toolbar != null) {
            toolbar.setVisible(false);
            toolbar.updateLiveStatus("bottom_tab", false);
        }
    }
}
