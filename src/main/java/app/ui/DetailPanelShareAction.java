/*
 * Listener that opens the share panel for the item in a detail fragment panel once the panel is
 * shown. Only onShow acts; start and time updates are ignored. It asks the share service first,
 * then applies status, prohibition, restriction and share-block rules, builds a bundle of tracking
 * keys, and stores the opened panel on the panel's dialog controller.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.BaseDialogController;
import com.ss.android.ugc.aweme.feed.DialogController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class DetailPanelShareAction implements DetailPanelListener {
    public final PanelHolder2 panelHolder;

    public DetailPanelShareAction(DetailPanelHolder panelHolder) {
        this.panelHolder = panelHolder;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onTimeUpdate(long j) {
    }

    @Override
    public final void onShow() {
        // The constructor accepts only DetailPanelHolder, so this cast holds for every instance.
        DetailPanelHolder holder = (DetailPanelHolder) panelHolder;
        Aweme item = holder.panel.getAweme();
        AwemeShareHelper h = AwemeShareHelper.INSTANCE;
        String eventType = holder.panel.getEventType();
        if (item != null && ShareServices.checkService.canShare(item, eventType)) {
            DetailFragmentPanel panel = holder.panel;
            BaseDialogController baseController = panel.dialogController;
            Activity activity = panel.activity;
            DialogController controller = (DialogController) baseController;
            // A prohibited item is skipped only when it also has a status; restricted or
            // share-blocked items are skipped in every case.
            if ((!AwemeStatusChecks.hasStatus(item) || !AwemeExtKt.isProhibited(item)) && !AwemeRestrictions.isRestricted(item)
                    && !DialogController.isShareBlocked(item)) {
                Bundle bundle = new Bundle();
                BundleUtils.putString("event_type", controller.eventTypeProvider.getEventType(true), bundle);
                BundleUtils.putString("enter_method", "share_head_panel", bundle);
                BundleUtils.putString("show_reason", "personal_homepage_non_publish", bundle);
                BundleUtils.putString("entrance", "self_post_list_popup", bundle);
                // The returned panel replaces any earlier value in controller.sharePanel.
                controller.sharePanel = ShareServices.panelService.showSharePanel(activity, item, bundle);
            }
        }
    }
}
