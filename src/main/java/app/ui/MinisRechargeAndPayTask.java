/*
 * Runs the recharge-then-pay flow on top of MinisRechargeController. launchPaymentFlow starts a
 * coroutine on the IO dispatcher with the session merchant id and the order id. When recharge
 * succeeds, onPaySuccess pays the order stored in pendingOrderId through startPayBeans.
 * startPayBeans calls the payment API on the IO scheduler and delivers the outcome on the main
 * thread to PayBeansSuccessConsumer or PayBeansErrorConsumer. The remaining overrides send
 * tracking events through the inherited tracker, each timed from a named step that was recorded
 * earlier.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment;
import com.ss.android.ugc.aweme.minis.request.payment.MinisPaymentApi;

import java.util.concurrent.ExecutionException;

public final class MinisRechargeAndPayTask extends MinisRechargeController {
    /**
     * Order that onPaySuccess pays. It starts as "" and nothing in this class assigns it, so it
     * has to hold the real order id before recharge success arrives.
     */
    public String pendingOrderId;

    public MinisRechargeAndPayTask(Context context, BaseLogData baseLogData, PayResultListener payResultListener) {
        super(context, baseLogData, payResultListener);
        this.pendingOrderId = "";
    }

    @Override
    public final void onPaySuccess(String tradeOrderId) {
        // The tradeOrderId argument is ignored. Passing true makes the consumers send their result
        // right away and then call setReporting(false), instead of posting it.
        startPayBeans(this.pendingOrderId, true);
    }

    @Override
    public final String getFlowName() {
        return "minis_pay_flow";
    }

    @Override
    public final void onSheetDismissed(String closingMethod) {
        PaymentFlowTracker paymentFlowTracker = this.tracker;
        // The time shown on the sheet is measured from the "show_recharge_and_pay_sheet" step. The
        // agreement flag is 1 only when a fragment exists and its agreement box is checked; a null
        // fragment reports 0.
        long stepElapsedMs = paymentFlowTracker.getStepElapsedMs("show_recharge_and_pay_sheet");
        MinisRechargeFragment minisRechargeFragment = this.fragment;
        PaymentFlowTracker.reportEvent(paymentFlowTracker, "dismiss_recharge_and_pay_sheet", 0, null, stepElapsedMs, 0, 0L, 0L, closingMethod, null, (minisRechargeFragment == null || !minisRechargeFragment.isAgreementChecked()) ? 0 : 1, null, null, false, null, null, null, 64886);
        MinisRechargeFragment minisRechargeFragment2 = this.fragment;
        // A second, panel-exit event carries the same agreement flag and closing method, with the
        // elapsed time read again.
        this.tracker.reportPanelExit((minisRechargeFragment2 == null || !minisRechargeFragment2.isAgreementChecked()) ? 0 : 1, "tm_recharge_and_unlock_panel_exit", this.tracker.getStepElapsedMs("show_recharge_and_pay_sheet"), closingMethod);
    }

    @Override
    public final void reportJsbSuccess() {
        // Reports the fixed SUCCESS scene and replaces a null message with "". Time is measured
        // from "pay_query_order_start", and the tracker's pay, recharge and flow ids go to the
        // metrics report.
        ErrorCodeScene errorCodeScene = PaymentErrorCodes.SUCCESS;
        PaymentFlowTracker paymentFlowTracker = this.tracker;
        int i = errorCodeScene.errorCode;
        String str = errorCodeScene.errorMessage;
        if (str == null) {
            str = "";
        }
        PaymentFlowTracker.reportEvent(paymentFlowTracker, "minis_pay_jsb_result_success", i, str, paymentFlowTracker.getStepElapsedMs("pay_query_order_start"), 0, 0L, 0L, null, null, 0, null, null, false, errorCodeScene.subErrorCode, errorCodeScene.logId, null, 40944);
        PayTrackReporter.reportPayJsbResult(errorCodeScene, PayMethod.IAP, PayStep.END, this.tracker.payTradeOrderId, this.tracker.rechargeTradeOrderId, this.tracker.flowId);
    }

    @Override
    public final void reportJsbFail(int i, String str, ErrorCodeScene errorCodeScene) {
        PaymentFlowTracker paymentFlowTracker = this.tracker;
        // errorCodeScene may be null. Its sub code and log id are then sent as null, and the
        // metrics call is skipped, because reportPayJsbResult reads the scene's fields directly.
        long stepElapsedMs = paymentFlowTracker.getStepElapsedMs("pay_query_order_start");
        if (str == null) {
            str = "";
        }
        PaymentFlowTracker.reportEvent(paymentFlowTracker, "minis_pay_jsb_result_fail", i, str, stepElapsedMs, 0, 0L, 0L, null, this.tracker.tradeType, 0, null, null, false, errorCodeScene != null ? errorCodeScene.subErrorCode : null, errorCodeScene != null ? errorCodeScene.logId : null, errorCodeScene, 7920);
        if (errorCodeScene != null) {
            PayTrackReporter.reportPayJsbResult(errorCodeScene, PayMethod.IAP, PayStep.END, this.tracker.payTradeOrderId, this.tracker.rechargeTradeOrderId, this.tracker.flowId);
        }
    }

    @Override
    public final void reportGetTierInfoStart() {
        // Marks the start of the tier lookup, with the step flag set to true and no error code or
        // elapsed time.
        PaymentFlowTracker.reportEvent(this.tracker, "get_recommend_tier_start", 0, null, 0L, 0, 0L, 0L, null, null, 0, null, null, true, null, null, null, 61438);
    }

    public final void launchPaymentFlow(String tradeOrderId) {
        MinisMetaResp minisMetaResp = MinisSession.currentMinisMeta;
        // Falls back to the placeholder id when there is no current meta or when its merchantId is
        // null.
        String str = minisMetaResp != null ? minisMetaResp.merchantId : null;
        if (str == null) {
            str = "MERCHANT_ID_PLACEHOLDER";
        }
        CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new RechargePayFlowCoroutine(this, str, tradeOrderId, null), 3);
    }

    public final void startPayBeans(String tradeOrderId, boolean needReportClickResult) {
        RxObservable payResult;
        PaymentFlowTracker paymentFlowTracker = this.tracker;
        PaymentFlowTracker.reportEvent(paymentFlowTracker, "pay_bean_start", 0, null, 0L, 0, 0L, 0L, null, null, 0, null, null, true, null, null, null, 61438);
        // The value passed as the merchant argument comes from params.getEnterFrom(), not from the
        // session meta that launchPaymentFlow uses.
        String merchantId = this.params.getEnterFrom();
        String str2 = this.tracker.flowId;
        String str3 = this.params.trackingId;
        String str4 = this.params.extras.get("minis_id");
        // A missing "minis_id" extra is sent as "".
        if (str4 == null) {
            str4 = "";
        }
        int debugMode = MinisDebugFlags.getDebugMode();
        boolean debugEnabled = MinisDebugFlags.isDebugEnabled();
        try {
            MinisPaymentApi.PaymentApi paymentApi = PaymentApiProvider.getPaymentApi();
            // When no API is available, the request becomes EmptyObservable.INSTANCE instead of
            // failing.
            if (paymentApi != null) {
                payResult = paymentApi.payBeans(tradeOrderId, merchantId, str2, str3, debugMode, str4, debugEnabled);
            } else {
                payResult = EmptyObservable.INSTANCE;
            }
        } catch (Exception e) {
            // ExecutionException is handled here; anything else is rethrown
            if (!(e instanceof ExecutionException)) {
                // Only ExecutionException is absorbed, by switching to the empty observable; any
                // other exception leaves startPayBeans before anything is subscribed.
                throw e;
            }
            ExceptionUtils.getCompatibleException((ExecutionException) e);
            payResult = EmptyObservable.INSTANCE;
        }
        // The request runs on the IO scheduler. Results are observed on the main thread, because
        // both consumers dismiss dialogs and call fragment methods.
        RxDisposable disposable = payResult.subscribeOn(IoSchedulers.io()).observeOn(MainScheduler.mainThread()).subscribe(new PayBeansSuccessConsumer<>(this, needReportClickResult, tradeOrderId), new PayBeansErrorConsumer<>(this, needReportClickResult));
        // The subscription is kept in the inherited disposables collection, together with the
        // controller's other subscriptions.
        this.disposables.add(disposable);
    }
}
