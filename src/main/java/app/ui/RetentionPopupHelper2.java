/*
 * Decides whether a cancelled recharge may show the retention popup and opens it: handle5 accepts
 * only ExchangeSource tasks with request code 206, openRechargeUrl checks shouldShowRetention
 * before dispatching a built URL to the action handler service, and shouldShowRetention combines a
 * settings flag, stored show and cancel counters with time windows, and experiment switches chosen
 * by the cancel action.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.wallet.model.recharge.RechargeRequestParams;
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeCancelRetentionExperiment;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargeCancelRetentionConfig;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

import webcast.data.RechargeRetentionPopupConfig;

/**
 * Opens the recharge retention popup when a recharge is cancelled and the
 * retention limits allow it.
 */
public final class RetentionPopupHelper2 implements PayHandler {

    /**
     * Shared instance for use as a PayHandler; the other methods are static.
     */
    public static final RetentionPopupHelper2 INSTANCE = new RetentionPopupHelper2();

    /**
     * Builds the retention popup URL and dispatches it to the action handler.
     *
     * @return true if the popup was opened, false if it was not allowed
     */
    public static boolean openRechargeUrl(Context context, RetentionPopupParams panelParams) {
        if (!shouldShowRetention(panelParams.cancelAction, panelParams.elapsedMillis)) {
            return false;
        }
        boolean isLandscape = LandscapeChecker2.isLandscape(context);
        String url = new RechargeUrlBuilder(panelParams, isLandscape).build();
        Uri uri = UriProtector.parse(url);
        ServiceLocator26.get(IActionHandlerService.class).handle(context, uri);
        return true;
    }

    /**
     * Checks whether the retention popup should be presented.
     * Considers setting flags, per-event count limits, and payment-type constraints.
     */
    public static boolean shouldShowRetention(CancelAction5 action, long elapsedMillis) {
        Boolean baseEnabled = (Boolean) AppSettingsHolder.retentionEnabled.getValue();
        // An unset setting counts as enabled.
        boolean isRetentionEnabled = baseEnabled != null ? baseEnabled.booleanValue() : true;

        RechargeRetentionPopupConfig.EventInfo showEvent = null;
        // Any exception while reading the event map, such as a failed cast, leaves the event null,
        // which removes its limit.
        try {
            Map eventMap = (Map) AppSettingsHolder.retentionEvents.getValue();
            if (eventMap != null) {
                showEvent = (RechargeRetentionPopupConfig.EventInfo) eventMap.get("show");
            }
        } catch (Exception e) {
        }
        RechargeRetentionPopupConfig.EventInfo cancelEvent = null;
        try {
            Map eventMap = (Map) AppSettingsHolder.retentionEvents.getValue();
            if (eventMap != null) {
                cancelEvent = (RechargeRetentionPopupConfig.EventInfo) eventMap.get("cancel");
            }
        } catch (Exception e) {
        }
        // Day windows are converted with 86400000 ms per day.
        long timestamp = System.currentTimeMillis();

        if (showEvent != null) {
            // The show limit passes only while the count has not exceeded the maximum and more
            // than the window has passed since the latest show; for example count 2, max 3, latest
            // show one day ago and a 2-day window fails, since one day is not more than two.
            boolean withinLimits = showEvent.currentCount <= showEvent.maxCount
                    && timestamp - showEvent.latestTimestamp > showEvent.windowDurationDays * 86400000;
            isRetentionEnabled = isRetentionEnabled && withinLimits;
        }
        // The cancel counter matters only once it reaches its maximum; then the popup waits until
        // its window has elapsed since the latest cancel.
        if (cancelEvent != null && cancelEvent.currentCount >= cancelEvent.maxCount) {
            boolean withinLimits = timestamp - cancelEvent.latestTimestamp > cancelEvent.windowDurationDays * 86400000;
            isRetentionEnabled = isRetentionEnabled && withinLimits;
        }

        // Payment cancels also need their experiment switch and an elapsed time below the
        // configured maximum, given in seconds and compared in milliseconds.
        if (action == CancelAction5.CANCEL_PAYMENT) {
            isRetentionEnabled = isRetentionEnabled
                    && LiveRechargeCancelRetentionExperiment.INSTANCE.enableCancelRetentionForPaymentCancel()
                    && elapsedMillis < LiveWalletRechargeCancelRetentionConfig.INSTANCE.getValue().paymentCancelMaxDuration * 1000;
        }
        if (action == CancelAction5.EXIT_RECHARGE_PANEL) {
            // Exiting the panel needs its own experiment switch; other actions keep the value
            // computed so far.
            return isRetentionEnabled && LiveRechargeCancelRetentionExperiment.INSTANCE.enableCancelRetentionForExitRechargePage();
        }
        return isRetentionEnabled;
    }

    /**
     * Handles request code 206 by opening the retention popup, or by showing a
     * toast and reporting it when the popup is not allowed.
     */
    @Override
    public PurchaseGate handle5(Context context, ExchangeTask task, String gateKey) {
        // Without a context nothing is handled and a disabled gate is returned.
        if (context == null) {
            return ToggleStateFactory.createDisabled();
        }

        if (task instanceof ExchangeSource) {
            ExchangeSource source = (ExchangeSource) task;
            if (source.requestCode == 206) {
                RetentionPopupParams panelParams = source.panelParams;
                if (panelParams != null) {
                    boolean shown = openRechargeUrl(context, panelParams);
                    // When refused, a toast runnable is posted and the toast reported with the
                    // diamond count and charge reason, each null if request parameters are
                    // missing.
                    if (!shown) {
                        ViewUtils5.postRunnable(LogCategory5.INSTANCE, RechargeCancelToast.instance);

                        RechargeRequestParams requestParams = panelParams.requestParams;
                        Integer diamondCount = requestParams != null ? Integer.valueOf(requestParams.diamondCount) : null;
                        RechargeRequestParams requestParams2 = panelParams.requestParams;
                        String chargeReason = requestParams2 != null ? requestParams2.chargeReason : null;
                        ExchangeTracker.reportRechargeToast(
                                diamondCount, null, null, chargeReason, "toast", 206, 0, 0,
                                "", null, null, null, null, null, 24070);
                    }
                    // An enabled gate is returned whether the popup opened or the toast was shown;
                    // other tasks, codes or a null panel fall through to disabled.
                    return ToggleStateFactory.createEnabled();
                }
            }
        }
        return ToggleStateFactory.createDisabled();
    }
}
