package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base handler for subscription payment exceptions.
 *
 * <p>Shows the abnormal subscribe popup and tracks its show and click events.
 */
public abstract class AbsPaymentExceptionHandler2 {

    /**
     * Process payment exception. Implemented by subclasses.
     */
    public abstract void handleError(SubscriptionExceptionWithEntrance config);

    /**
     * Check if this handler should handle the exception. Implemented by subclasses.
     */
    public abstract boolean shouldHandle(SubscriptionExceptionWithEntrance config);

    /**
     * Show the abnormal subscribe popup.
     *
     * <p>The dialog has a Contact Us action that opens the feedback page and a dismiss action.
     * A toast is shown instead when there is no context or the dialog cannot be shown.
     *
     * <p>Feedback URL:
     * <ol>
     *   <li>Taken from the host settings</li>
     *   <li>Falls back to the default feedback URL if empty</li>
     *   <li>Adds trade_type and error_code parameters and the FAQ id</li>
     * </ol>
     *
     * @param handler exception handler
     * @param config exception data
     * @param title dialog title, ignored when empty
     * @param message dialog message, ignored when empty
     */
    public static void displayAlert(AbsPaymentExceptionHandler2 handler, SubscriptionExceptionWithEntrance config, String title, String message) {
        // The optional custom button would get this callback, which does nothing, so a click on it
        // would only be tracked.
        Function0<Unit> function0 = new NoOpUnitLambda();

        // Without a context no dialog can be built, so only the toast is shown and no show event
        // is logged.
        if (config.context == null) {
            ToastUtils.showToast(R.string.uxz);
            return;
        }

        String url = ServiceLocator26.getService(IHostSetting.class).getFeedbackSchema();
        // An empty schema from the host settings falls back to the built-in feedback URL.
        if (url.length() == 0) {
            ((ISubscribeService) ServiceLocator26.getService(ISubscribeService.class)).getSubscriptionSettings();
            url = "aweme://webview?url=https%3A%2F%2Ffeedback.example%2Ffeedback%2Foffline%2Fsubmit%3Ftrans_status_bar%3D1%26hide_nav_bar%3D1%26use_spark%3D1%26container_color_auto_dark%3D1%26entrance%3Dsubscription_submit%26enter_from%3Dsubscription_submit%26_pia_%3D1%26version%3D1.0.0%26bdhm_bid%3Dcsp_im_inapp_hybrid";
        }

        // trade_type is always 0 here; error_code carries the config's code, so a code of 1001
        // gives error_code=1001.
        UrlBuilder8 urlBuilder = new UrlBuilder8(url);
        urlBuilder.addIntParam(0, "trade_type");
        urlBuilder.addIntParam(config.errorCode, "error_code");

        // The feedback page is wrapped in the "url" query parameter. A missing parameter becomes
        // an empty string, so the inner parse still gets a value.
        Uri uri = UriProtector.parse(urlBuilder.build());
        String param = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url");
        if (param == null) {
            param = "";
        }
        Uri uri2 = UriProtector.parse(param);
        Uri uriReplace = uri;
        // faq_id is set on the inner page URL, and that URL then replaces the outer "url"
        // parameter, so only the wrapped page receives it.
        Uri uriReplace2 = LiveUtilsKt.replaceQueryParam(uriReplace, "url", LiveUtilsKt.replaceQueryParam(uri2, "faq_id", "7359100774900636165").toString());
        try {
            // The config's context is used while its activity is alive. Otherwise the host's top
            // context is used so the dialog still has a window.
            Context perfectActivity = HostPageUtil.isActivityAlive(config.context) ? config.context : ((IHostAction) ServiceLocator26.getService(IHostAction.class)).getTopContext();
            AlertDialogBuilder builder = new AlertDialogBuilder(perfectActivity);
            // An empty title or message leaves the builder's default in place.
            if (title.length() > 0) {
                builder.title = title;
            }
            if (message.length() > 0) {
                builder.setMessage(message);
            }

            if ("".length() > 0) {
                ButtonBuilder buttonBuilder = new ButtonBuilder();
                buttonBuilder.colorAttr = R.attr.fn8;
                buttonBuilder.text = "";
                buttonBuilder.clickCallback = new GooglePageClickListener2(handler, config, function0);
                builder.customView = new ButtonViewFactory2(buttonBuilder);
            }

            // Back presses and outside taps do not close the popup, so closing goes through the
            // tracked buttons.
            builder.cancelable = false;
            // contact us button
            builder.setPositiveButton(R.string.uzm, new ContactUsDialogListener(config, uriReplace2, handler));
            // dismiss button
            builder.setNegativeButton(R.string.uzn, new HandlerDismissDialogListener(handler, config));
            LiveDialog liveDialogCreate = builder.build();
            LiveUtilsKt.showDialog(liveDialogCreate);
            // The show event is logged only after showDialog returns without throwing.
            logPopupShow(config.errorCode, config.failedReason, config.showEntrance, config.logMap);
        } catch (Exception e) {
            ErrorReporter18.report("AbsPaymentExceptionHandler#displayAlert", e);
            ToastUtils.showToast(R.string.uxz);
        }
    }

    /**
     * Sends the popup show event. failedReason is written under both fail_reason and
     * failed_reason, and the map entries are added after the fixed fields.
     */
    public static void logPopupShow(int errorCode, String failedReason, String showEntrance, Map map) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_abnormal_subscribe_popup");
        builder.putValue("1", "is_from_pgc_subscription");
        builder.putValue(showEntrance, "show_entrance");
        builder.putValue(failedReason, "fail_reason");
        builder.putValue(failedReason, "failed_reason");
        builder.putValue(errorCode, "error_code");
        builder.putAllParams(map);
        builder.setChannelGlobals();
        builder.send();
    }

    /**
     * Sends the popup click event. clickType is written under both click_type and type, and
     * is_from_pgc_subscription is always "1".
     */
    public static void logPopupClick(int errorCode, String failedReason, String clickType, String showEntrance, Map map) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_abnormal_subscribe_popup_click");
        builder.putValue("1", "is_from_pgc_subscription");
        builder.putValue(failedReason, "failed_reason");
        builder.putValue(clickType, "click_type");
        builder.putValue(clickType, "type");
        builder.putValue(errorCode, "error_code");
        builder.putValue(showEntrance, "show_entrance");
        builder.putAllParams(map);
        builder.setChannelGlobals();
        builder.send();
    }
}
