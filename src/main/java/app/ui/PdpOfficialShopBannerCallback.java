/*
 * Listener for an official shop banner on the product detail page. A show logs a view event. A
 * click opens the config's jump schema through SmartRouter and logs an event. Both events carry
 * the same component id and page name.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;

import kotlin.Pair;

public final class PdpOfficialShopBannerCallback implements PdpBannerListener {
    @Override
    public final void onBannerShow(View view, SeaPdpBannerContentConfig config) {
        PageTrackUtil.trackViewEvent(view, "PDPOfficialShopProfile_tiktokec_banner_show", config,
            "c2857.d84026", MapUtils.mapOf(new Pair<>("page_name", "product_detail")));
    }

    @Override
    public final void onBannerClick(PdpBannerLayout view, SeaPdpBannerContentConfig config) {
        // A click on a config without a schema does nothing and logs no event.
        if (config.jumpSchema != null) {
            SmartRouter.buildRoute(view.getContext(), config.jumpSchema).open();
            PageTrackUtil.trackEvent(view, config, "c2857.d84026",
                MapUtils.mapOf(new Pair<>("page_name", "product_detail")));
        }
    }
}
