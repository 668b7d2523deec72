/*
 * Two e-commerce jobs for deferred execution, chosen by lambdaId. Id 0 parses a deeplink and
 * collects its page, product and campaign query parameters, plus report parameters from a
 * BtmEntity, into an ordered map. The captured Function2 then transforms that map, and the result
 * is logged as an enter-screen event; any throwable in this job is dropped. Id 1 runs when the app
 * returns to the foreground during payment. It clears the shared pending-switch flag and records
 * the return time. It then either posts a PAYING pay-result event through the event center when
 * FeatureFlag is enabled, or hands the session to PayNavigator's result processing.
 */
package Y;

import app.ui.PageUrlUtils;
import app.ui.FeatureFlag;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.UriUtils;
import app.ui.PayLogger;
import app.ui.PaySchemaRouter;
import app.ui.PayResultValue;
import app.ui.PayNavigator;
import app.ui.PaymentOrderSession;
import app.ui.BtmReportUtils;
import app.ui.BtmEntity;
import app.ui.JsonMapUtils;
import app.ui.EcomEventLogger;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor;
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService;
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Shared runnable for several deferred callbacks; {@code lambdaId} selects which one runs.
 */
public class ARunnableS3S2200000_18 implements Runnable {
    public final int lambdaId;
    /**
     * BtmEntity for id 0, PaymentOrderSession for id 1.
     */
    public Object captured1;
    /**
     * The deeplink for id 0; a string copied into the pay-result event for id 1.
     */
    public String firstValue;
    /**
     * Input to resolvePageUrl for id 0; the first argument to processPayResult for id 1.
     */
    public String secondValue;
    /**
     * For id 0, a Function2 taking the parsed Uri and the parameter map and returning the map to
     * log; for id 1, the List passed to processPayResult.
     */
    public Object captured2;

    public ARunnableS3S2200000_18(Object captured1, String firstValue, String secondValue, Object captured2, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured1 = captured1;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.captured2 = captured2;
    }

    public static final void sendEnterScreenTypeTraced(ARunnableS3S2200000_18 runnable) {
        TraceLogger.begin("EcUgPopupLogger@d033.sendEnterScreenType$1");
        try {
            runnable.sendEnterScreenType();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("EcUgPopupLogger@d033.sendEnterScreenType$1");
    }

    public static final void onAppForegroundTraced(ARunnableS3S2200000_18 runnable) {
        TraceLogger.begin("PaymentResultProcess@6ad4.payResultProcess$handleAppBackgroundSwitch$1$onAppForeground$1");
        try {
            runnable.onAppForeground();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PaymentResultProcess@6ad4.payResultProcess$handleAppBackgroundSwitch$1$onAppForeground$1");
    }

    public final void sendEnterScreenType() {
        try {
            String deeplink = this.firstValue;
            // A null or blank deeplink means no event at all.
            if (deeplink != null && !StringsKt.isBlank(deeplink)) {
                Uri uri = UriProtector.parse(this.firstValue);
                String resolvedUrl = PageUrlUtils.resolvePageUrl(this.secondValue);
                // A resolved page URL wins; otherwise the deeplink's own "url" parameter is used.
                String pageUrl = resolvedUrl == null ? UriUtils.getQueryParam(uri, "url") : resolvedUrl;
                String previousPage = UriUtils.getQueryParam(uri, "previous_page");
                String enterFrom = UriUtils.getQueryParam(uri, "enter_from");
                String deeplinkType = UriUtils.getQueryParam(uri, "deeplink_type");
                String topProductIds = UriUtils.getQueryParam(uri, "top_product_ids");
                // Product ids come from top_product_ids, or from product_id_list when that is
                // blank, and are logged under top_product_ids either way.
                String productIds = StringsKt.isBlank(topProductIds) ? UriUtils.getQueryParam(uri, "product_id_list") : topProductIds;
                String creativeId = UriUtils.getQueryParam(uri, "creative_id");
                String campaignId = UriUtils.getQueryParam(uri, "campaign_id");
                String mallExtraInfo = UriUtils.getQueryParam(uri, "mall_extra_info");
                // "1" when the mall service says a mall tab should be shown, otherwise "0".
                String hasShopTab = ServiceManager.get().getService(IECommerceMallService.class).shouldShowMall2TabOrTopTab()
                        ? "1" : "0";
                // Insertion order is kept; report parameters are added last and overwrite any keys
                // of the same name.
                HashMap hashMap = new LinkedHashMap<>();
                String deeplinkUrl = this.firstValue;
                hashMap.put("EVENT_ORIGIN_FEATURE", "TEMAI");
                hashMap.put("page_url", pageUrl);
                hashMap.put("previous_page", previousPage);
                hashMap.put("enter_from", enterFrom);
                hashMap.put("deeplink_type", deeplinkType);
                hashMap.put("deeplink_url", deeplinkUrl);
                hashMap.put("top_product_ids", productIds);
                hashMap.put("creative_id", creativeId);
                hashMap.put("campaign_id", campaignId);
                hashMap.put("mall_extra_info", mallExtraInfo);
                hashMap.put("is_have_shoptab", hasShopTab);
                hashMap.put("is_shoptab_link", "1");
                Map reportParams = BtmReportUtils.getReportParams((BtmEntity) captured1);
                if (reportParams != null) {
                    hashMap.putAll(reportParams);
                }
                // Whatever map the function returns is what gets logged, so it may add, drop or
                // replace entries.
                Map eventParams = (Map) ((Function2) captured2).invoke(uri, hashMap);
                EcomEventLogger.log("tiktokec_enter_screen_type", eventParams);
            }
        } catch (Throwable unused) {
            // logging failures are ignored
        }
    }

    public final void onAppForeground() {
        // Logged on every call, before the pending check, so each foreground callback leaves a
        // timestamped entry.
        String message = StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.obtain().append("invokeTime: appSwitch2 ").append(System.currentTimeMillis()));
        PayLogger.log(message);
        AtomicBoolean appSwitchPending = PayNavigator.appSwitchPending;
        // Returns unless a switch is pending; clearing the flag makes later foreground callbacks
        // skip the work until it is set again.
        if (!appSwitchPending.get()) {
            return;
        }
        appSwitchPending.set(false);
        long currentTimeMillis = System.currentTimeMillis();
        PaySchemaRouter.payReturnTime = currentTimeMillis;
        // The flag branch returns early, so processPayResult runs only when the flag is off.
        if (FeatureFlag.isEnabled()) {
            IEventCenter service = ServiceManager.get().getService(IEventCenter.class);
            String value = PayResultValue.PAYING.getValue();
            PaymentInfo paymentInfo = ((PaymentOrderSession) captured1).paymentInfo;
            PaymentMethod paymentMethod;
            String paymentMethodId;
            // The method id stays null when there is no payment info or no method on it.
            if (paymentInfo != null && (paymentMethod = paymentInfo.paymentMethod) != null) {
                paymentMethodId = paymentMethod.getId();
            } else {
                paymentMethodId = null;
            }
            String str = this.firstValue;
            Boolean bool = Boolean.FALSE;
            Boolean bool1 = Boolean.FALSE;
            Boolean bool2 = Boolean.FALSE;
            Boolean bool3 = Boolean.FALSE;
            Boolean bool4 = Boolean.FALSE;
            Boolean bool5 = Boolean.FALSE;
            // The payload reports status PAYING with the method id and firstValue, sets every
            // boolean field to false and leaves the remaining fields null, and is serialized to
            // JSON before posting.
            service.postEvent("ec_common_pay_result",
                    JsonMapUtils.toJson(new EcomPaymentInterceptor.CommonPayResultEvent(value, null, paymentMethodId, null, str,
                    bool, bool1, null, null, bool2, bool3, null, bool4, bool5)));
            return;
        }
        // Uses secondValue, the captured list and the session when the flag path is not taken.
        PayNavigator.processPayResult(this.secondValue, (List) captured2, (PaymentOrderSession) captured1);
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            case 0:
                sendEnterScreenTypeTraced(this);
                return;
            case 1:
                onAppForegroundTraced(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.lambdaId + "_" + super.toString();
    }
}
