/*
 * Tracks views and clicks of banners on the header widget and opens a banner's jump link when it
 * is clicked. Both events carry a subpage_name read from the widget's view model at the moment of
 * the event.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SeaSkuPanelHeaderWidget;

import kotlin.Pair;

public final class HeaderBannerHandler implements PdpBannerListener {
    public final SeaSkuPanelHeaderWidget widget;

    public HeaderBannerHandler(SeaSkuPanelHeaderWidget seaSkuPanelHeaderWidget) {
        this.widget = seaSkuPanelHeaderWidget;
    }

    @Override
    public final void onBannerShow(View view, SeaPdpBannerContentConfig seaPdpBannerContentConfig) {
        // The view key is the fixed prefix plus the banner uuid, so uuid "a1" gives
        // SkuHeaderWrapper_tiktokec_banner_show_a1. subpage_name is "skc" while isSkuPanelVisible
        // is true and "sku" otherwise.
        PageTrackUtil.trackView(view, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SkuHeaderWrapper_tiktokec_banner_show_").append(seaPdpBannerContentConfig.uuid)), seaPdpBannerContentConfig, "c86850.d49589", MapUtilsKt.mapOfPairs(new Pair[]{new Pair("page_name", "sku"), new Pair("subpage_name", this.widget.getViewModel().isSkuPanelVisible() ? "skc" : "sku")}));
    }

    @Override
    public final void onBannerClick(PdpBannerLayout pdpBannerLayout, SeaPdpBannerContentConfig seaPdpBannerContentConfig) {
        // A banner without a jump schema does nothing when clicked; the click is neither routed
        // nor tracked.
        if (seaPdpBannerContentConfig.jumpSchema != null) {
            SmartRouter.buildRoute(pdpBannerLayout.getContext(), seaPdpBannerContentConfig.jumpSchema).open();
            PageTrackUtil.trackEvent(pdpBannerLayout, seaPdpBannerContentConfig, "c86850.d49589", MapUtilsKt.mapOfPairs(new Pair[]{new Pair("page_name", "sku"), new Pair("subpage_name", this.widget.getViewModel().isSkuPanelVisible() ? "skc" : "sku")}));
        }
    }
}
