/*
 * Banner action handler for affiliate banners that accepts every video item and ignores generic
 * actions. On a positive action at the last banner text with a non-empty schema, it sends an
 * "affiliate_button_click" event and routes to the schema. Banner data, host and page state come
 * from the shared BannerViewModel. The routing context is reached through host, panel context and
 * fragment, and a null at any step skips navigation but not the event.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonContent;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonText;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonUIStruct;

import java.util.List;

public final class AffiliateBannerListener implements BannerActionHandler {
    public final BannerViewModel bannerHost;
    public final BannerLogger logger;

    public AffiliateBannerListener(BannerViewModel host, BannerLogger logger) {
        this.bannerHost = host;
        this.logger = logger;

    }

    @Override
    public final boolean canHandle(VideoItemParams params) {
        return true;
    }

    @Override
    public final void onAction(BannerCommonTailAction.BannerActionType actionType, BannerActionInfo action) {
    }

    @Override
    public final void onPositiveAction(int i, String schema) {
        BannerCommonStruct bannerModel = this.bannerHost.commonStruct;
        BannerCommonUIStruct bannerUIStruct = bannerModel != null ? bannerModel.getBannerUIStruct() : null;
        BannerCommonContent content = bannerUIStruct != null ? bannerUIStruct.getContent() : null;
        List<BannerCommonText> texts = content != null ? content.getBannerTexts() : null;
        // A missing struct, UI struct, content or text list counts as zero texts, so count - 1 is
        // -1 and no non-negative index matches; with 3 texts only i == 2 goes on.
        int count = texts != null ? texts.size() : 0;

        // only the last banner text opens the schema
        if (i == count - 1 && schema != null && schema.length() != 0) {
            // The event is sent before the context lookup, so it is recorded even when routing is
            // skipped.
            EventTracker.sendEvent("affiliate_button_click", this.logger.eventParams);
            CellContextState host = this.bannerHost.host;

            Context context = null;

            PanelContext panelContext = null;
            if (host != null) {
                panelContext = host.getPanelContext();
            }
            Fragment fragment = null;
            if (panelContext != null) {
                fragment = panelContext.fragment;
            }
            if (fragment != null) {
                context = fragment.getContext();
            }
            if (context != null) {
                SmartRouter.buildRoute(context, schema).open();
            }
        }

    }
}
