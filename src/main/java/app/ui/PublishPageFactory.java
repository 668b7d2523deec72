/*
 * Builds the publish page's share section. It uses a silent-sync share view when silent share is
 * enabled, and otherwise a silent share panel that a pluggable UI service can hide. Either view is
 * wrapped in SaveLocalWrapper.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService;
import com.ss.android.ugc.aweme.services.publish.IPublishShareProvider;

public final class PublishPageFactory implements PublishShareFactory {
    @Override // app.ui.PublishShareFactory
    public final SaveLocalWrapper createShareSection(HostActivity hostActivity, IPublishShareProvider header) {
        ShareBaseView shareView;
        if (SilentShareChecker.isSilentShareEnabled()) {
            shareView = new SilentSyncShareView(hostActivity, header);
        } else {
            SilentSharePanel silentSharePanel = new SilentSharePanel(hostActivity);
            IAVPublishPageUIRefactorService uiRefactorService = PluggableExtentionKt.pluggableSpi(IAVPublishPageUIRefactorService.class);
            // With no service registered, or disableShareShow false, the panel keeps its
            // visibility.
            if (uiRefactorService != null && uiRefactorService.disableShareShow()) {
                // The old visibility is read before setting 8 (View.GONE), so the monitor receives
                // both the old and the new value.
                int visibility = silentSharePanel.getVisibility();
                silentSharePanel.setVisibility(8);
                VisibilityMonitor.onVisibilityChanged(visibility, 8, silentSharePanel);
            }
            shareView = silentSharePanel;
        }
        return new SaveLocalWrapper(shareView);
    }
}
