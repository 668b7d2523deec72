/*
 * Handles the guidance dialog's shop-tab button. It flags the dialog as left via next, dismisses
 * it, turns on the header order-center flag and opens schemaUrl through SmartRouter. It then logs
 * the click and sends a tiktokec_mall_entrance_click event built from enterFrom, the guide
 * description and the login state.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.profile.business.commerce.HeaderAdvancedFeatureOrderCenterProtocol;
import com.ss.android.ugc.profile.business.commerce.OrderCenterGuidanceDialog;
import com.ss.android.ugc.profile.business.commerce.OrderCenterGuideData;

import org.json.JSONObject;

/**
 * 引导按钮点击处理
 */
public final class GuidanceShopTabClickListener implements View.OnClickListener {
    public final OrderCenterGuidanceDialog dialog;
    public final Context context;
    public final String schemaUrl;
    public final String enterFrom;
    public final OrderCenterGuideData guideData;

    public GuidanceShopTabClickListener(OrderCenterGuidanceDialog dialog, Context context,
                                        String schemaUrl, String enterFrom, OrderCenterGuideData guideData) {
        this.dialog = dialog;
        this.context = context;
        this.schemaUrl = schemaUrl;
        this.enterFrom = enterFrom;
        this.guideData = guideData;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Set before dismissing so that GuidanceDismissListener, which reads it on dismissal,
            // reports quit_type "next" rather than "close".
            dialog.clickedNext = true;
            DialogFragment fragment = dialog.dialogFragment;
            if (fragment != null) {
                fragment.dismiss();
            }
            // A static field, so the flag stays true for all code that reads it after this click.
            HeaderAdvancedFeatureOrderCenterProtocol.headerOrderCenterEnable = true;

            // The route opens even when the dialog had no fragment to dismiss.
            SmartRouter.buildRoute(context, schemaUrl).open();

            OrderCenterTracker.logActionClick("go_to_shop_tab", enterFrom);

            String enterFrom = this.enterFrom;
            String directText = guideData.getDescription();
            JSONObject params = new JSONObject();
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            params.put("page_name", "personal_homepage");
            params.put("tab_name", "go_to_shop_tab");
            params.put("mall_entrance", "personal_homepage.order_center_shoptab_diversion_guide.in_app");
            params.put("enter_method", "click_personal_homepage_order_center_shoptab_diversion_guide");
            params.put("mall_extra_info", OrderCenterTracker.mallExtraInfo);
            params.put("enter_from", enterFrom);
            // A missing description is sent as an empty string.
            params.put("direct_text", directText == null ? "" : directText);
            // is_login goes in as the integer 1 or 0, while the other values are strings.
            params.put("is_login", ServiceManager.get().getService(IUserService.class).isLogin() ? 1 : 0);
            OrderCenterTracker.sendEvent("tiktokec_mall_entrance_click", params);
        } catch (Throwable t) {
            // A checked JSONException from put is rethrown unchanged without being declared.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
