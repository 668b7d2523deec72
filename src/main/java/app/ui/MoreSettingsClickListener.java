/*
 * Handles clicks on the more-settings entry of the viewer wishes settings page. When the limit
 * flag is set it only shows a toast. Otherwise it first reports a settings-page click event built
 * from the page's enter-from parameters. It then opens the more-settings page as a fragment that
 * shares the page's data channel, settings presenter and parameters.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesMoreSettingsPageV2;
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPageV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MoreSettingsClickListener extends DebouncedClickListener9 {
    public final boolean $limitReached;
    public final ViewerWishesSettingsPageV2 page;

    /**
     * The flag is fixed at construction, so a listener created while under the limit keeps opening
     * the page even if the limit is reached later.
     */
    public MoreSettingsClickListener(boolean z, ViewerWishesSettingsPageV2 viewerWishesSettingsPageV2) {
        super(300L);
        this.$limitReached = z;
        this.page = viewerWishesSettingsPageV2;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (view != null) {
            ViewerWishesSettingsPageV2 viewerWishesSettingsPageV2 = this.page;
            if (this.$limitReached) {
                ToastUtils.showToast(R.string.xmp);
            } else {
                ViewerWishesSettingsEnterFrom enterFrom = viewerWishesSettingsPageV2.pageParams;
                // Only the enter-from, the "more_setting" action, the entrance type, the new-user
                // flag and the report source are set here; every other argument is left empty or
                // zero.
                EventParams it = new EventParams(null, null, ViewerWishesReportHelper.getEnterFrom(enterFrom),
                        "more_setting", null, null, null, 0L,
                        0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, ViewerWishesReportHelper.getEntranceType(enterFrom),
                        enterFrom.fromNewUser, enterFrom.reportSource, false, null, null, null, null, null, null, 0,
                        null, 0L, -13, 2096927);
                // The click is reported before the data channel and fragment manager checks, so it
                // is logged even when no page opens.
                ViewerWishesReportHelper.fillSettingsEnterFrom(it, viewerWishesSettingsPageV2.dataChannel, true);
                ViewerWishesReporter.reportSettingPageClick(it);
                String pageId = ViewerWishesMoreSettingsPageV2._pnsPageId;
                DataChannel dataChannel = viewerWishesSettingsPageV2.dataChannel;
                ViewerWishesSettingPresenter settings = viewerWishesSettingsPageV2.settings;
                ViewerWishesSettingsEnterFrom pageParams = viewerWishesSettingsPageV2.pageParams;
                if (dataChannel == null) {
                    return;
                }
                // Without a FragmentManager on the data channel there is no host to show the page
                // in, so the click ends silently.
                FragmentManager fm = (FragmentManager) dataChannel.query(FragmentManagerState2.class);
                if (fm == null) {
                    return;
                }
                ViewerWishesMoreSettingsPageV2 fragment = new ViewerWishesMoreSettingsPageV2();
                // The fields are assigned on the new fragment before show, so they are in place
                // when the fragment is displayed.
                fragment.dataChannel = dataChannel;
                fragment.viewerWishesSettings = settings;
                fragment.pageParams = pageParams;
                FragmentNavigator3.show(fm, fragment, "viewer_wishes_more_setting_dialog", null, 0);
            }
        }
    }
}
