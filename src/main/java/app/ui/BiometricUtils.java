/*
 * Reports the outcome of biometric enrollment as analytics and reads payment entry parameters from
 * a URI. parseUriParams stores the enter_from value in the static pageName, which
 * reportBiometryResult later sends as page_name, so parsing must run first for that field to be
 * filled. reportBiometryResult emits three events in a fixed order: two through EventBus13, then
 * one through the payment network service.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.agilelogger.ALog;

import org.json.JSONObject;

public final class BiometricUtils {
    /**
     * Shared static state, written only by parseUriParams for hierarchical URIs and null until
     * then, in which case org.json leaves page_name out of the third event.
     */
    public static String pageName;

    public static void reportBiometryResult(boolean z) {
        try {
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI("BiometricUtils", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("emitBiometryRegistrationFlowEnded result: ").append(z)));
            long flowEndedTime = System.currentTimeMillis();
            JSONObject flowEndedParams = new JSONObject();
            flowEndedParams.put("result", z);
            EventBus13.post(new TrackedEvent(flowEndedTime, new JsonParams3(flowEndedParams), "pipo.BiometryRegistrationFlowEnded"));
            // Each event takes its own timestamp just before it is built, so the two times can
            // differ slightly.
            long guideExitTime = System.currentTimeMillis();
            JSONObject guideExitParams = new JSONObject();
            guideExitParams.put("from", "bio_enroll");
            guideExitParams.put("result", z);
            guideExitParams.put("action_type", "biometric");
            EventBus13.post(new TrackedEvent(guideExitTime, new JsonParams3(guideExitParams), "ec_checkout_guide_exit"));
            PipoNetworkService networkService = PipoServices.getNetworkService();
            JSONObject processParams = new JSONObject();
            processParams.put("stage", "pay");
            processParams.put("pay_scene", "send_ec_checkout_guide_exit");
            processParams.put("page_name", BiometricUtils.pageName);
            // Unlike the first two events, where result is a boolean, the result goes here as the
            // string "true" or "false".
            processParams.put("pay_result", String.valueOf(z));
            processParams.put("action_type", "biometric");
            networkService.onEventV3("rd_pipo_payment_process", processParams);
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the outer throw only tells the compiler that the
            // method ends here, and any Throwable from the posts or onEventV3 also leaves
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public static PaymentEntryParams parseUriParams(Uri uri) {
        String str = "";
        // Only hierarchical URIs carry parsed query values; missing parameters fall back to the
        // empty default.
        if (uri.isHierarchical()) {
            String merchantIdParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "merchant_id");
            String merchantId = merchantIdParam == null ? str : merchantIdParam;
            String merchantUidParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "merchant_uid");
            String merchantUid = merchantUidParam == null ? str : merchantUidParam;
            String productCodeParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "pipo_product_code");
            String productCode = productCodeParam == null ? str : productCodeParam;
            String previousPageId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "previous_page_id");
            if (previousPageId == null) {
                previousPageId = str;
            }
            String enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from");
            if (enterFrom != null) {
                // str is reused: from here it holds enter_from, so the later arguments and
                // pageName use it, while the earlier fallbacks already took the empty value.
                str = enterFrom;
            }
            pageName = str;
            // For example, a query with merchant_id=m1 and enter_from=cart and nothing else gives
            // (m1, "", "", normal, cart, "", cart), and pageName becomes cart.
            return new PaymentEntryParams(merchantId, merchantUid, productCode, "normal", str, previousPageId, str);
        }
        // A non-hierarchical URI gets all seven fields empty and leaves pageName as it was.
        return new PaymentEntryParams(str, str, str, str, str, str, str);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
