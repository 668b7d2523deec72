/*
 * Click handler for the shop bag icon before a live starts. On a view event it opens the
 * configured anchor jump page or a built-in default, then logs a shelf-icon click with the current
 * user ID and whether the widget has products, and then records a StepClick step on the widget.
 * The view and string arguments are not used.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.api.IAccountUtilsService;
import com.ss.android.ugc.aweme.localservice.live.common.config.TtlsLiveConfigSettings;

import org.json.JSONObject;

public final class PreLiveShopBagClickHandler implements AnimationHandle {
    public final LSProductBeforeLiveWidget owner;

    public PreLiveShopBagClickHandler(LSProductBeforeLiveWidget productBeforeLiveWidget) {
        this.owner = productBeforeLiveWidget;
    }

    @Override
    public final void onViewEvent(View view, String str) {
        String curUserId;

        try {
            Context context = this.owner.rootView.getContext();
            TtlsLiveConfigSettings.ShopBagConfigModel shopBagConfigModel = TtlsLiveConfigSettings.getConfig().shopBagConfig;
            // The configured URL wins when present; a null config or a null URL falls back to the
            // default route.
            String anchorBagClickJumpUrl = shopBagConfigModel != null ? shopBagConfigModel.anchorBagClickJumpUrl : null;
            String str3 = "aweme://roma_redirect/?spark_page=ttls_live_creator_showcase";
            if (anchorBagClickJumpUrl != null) {
                str3 = anchorBagClickJumpUrl;
            }

            // Navigation happens before logging, so if opening throws, neither the click event nor
            // the step is recorded.
            SmartRouter.buildRoute(context, str3).open();

            IAccountUtilsService accountUtilsService = AccountUtilsProvider.getAccountUtilsService();
            String curUserId2 = "";
            // No account service or no user ID leaves an empty string.
            if (accountUtilsService != null && (curUserId = accountUtilsService.getCurUserId()) != null) {
                curUserId2 = curUserId;
            }

            JSONObject extra = new JSONObject();
            // has_product is "1" when the widget reports products and "0" otherwise.
            extra.put("has_product", this.owner.hasProducts ? "1" : "0");
            // The empty room ID and the "0" flag here contrast with the in-room handler, which
            // passes the room ID and "1".
            ShelfIconExposureEvent.send("ttls_live_shelf_icon_click", "", curUserId2, "0", "pre_live_page", extra, new PageFinderExtData(PageFinder.via(this.owner.rootView.getContext())));

            LSProductBeforeLiveWidget productBeforeLiveWidget = this.owner;
            JSONObject jSONObject2 = new JSONObject();

            String str4 = "StepClick";

            productBeforeLiveWidget.trackStepEvent(str4, jSONObject2);
        } catch (Throwable throwable) {
            // Anything thrown propagates unchanged, including the checked JSONException that put
            // may raise.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
