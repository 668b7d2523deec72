/*
 * Handles the result of an exit-payment flow started from a bridge call and answers that call. On
 * success it logs an event, refreshes compliance settings and the subscription status, closes the
 * hosting page if one is set, and then completes the bridge call. On failure it only completes the
 * bridge call. Both paths answer with an empty ExitPaymentResult and the message "success".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ExitPaymentCallback implements FailureCallback {
    /**
     * Nullable page to close after a successful exit; the completion callback is still answered
     * when it is null.
     */
    public final SparkHost page;
    public final CompletionBlock<ExitPaymentResult> callback;

    public ExitPaymentCallback(SparkHost page, CompletionBlock<ExitPaymentResult> callback) {
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        EventParams3 eventParamsBuilder = new EventParams3();
        eventParamsBuilder.putInt(2, "prompt_type");
        EventLogger13.trackEventAll("exit_payment_success", eventParamsBuilder.params);
        ComplianceServiceProvider.getComplianceSettingsService().refresh(null, 0);
        MerchantHelper.updateSubscriptionStatus();
        // The page is closed before the bridge callback is answered, so the caller hears back only
        // after the close has been requested.
        SparkHost host = page;
        if (host != null) {
            host.close();
        }
        ((CompletionBlock) callback).onSuccess((XBaseResultModel) ModelFactory.createModel(ExitPaymentResult.class, null), "success");
    }

    /**
     * Failure skips logging, refreshing and closing, but still completes the bridge call with the
     * same empty result and "success" message that the success path uses.
     */
    @Override
    public void onFail() {
        ((CompletionBlock) callback).onSuccess((XBaseResultModel) ModelFactory.createModel(ExitPaymentResult.class, null), "success");
    }
}
