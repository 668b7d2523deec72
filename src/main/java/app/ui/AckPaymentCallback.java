/*
 * Handles the reply to a payment acknowledgement request and decides whether SubscriptionVM should
 * try again. A reply counts as success only when the request succeeded and its ack status is
 * exactly 1; then the view model's subscription status takes the returned phase and a success
 * event is logged. A reply that is not a success, or a transport failure, re-enters
 * retryAckPayment with the same arguments while retryTimes is below maxAttempts.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AckPaymentCallbackResponse;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.SubscriptionStatusResponse;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM;

public final class AckPaymentCallback implements ErrorCallback<AckPaymentCallbackResponse> {
    public final int maxAttempts;

    public final int ackType;

    public final String paymentStatus;

    public final Integer subscriptionId;

    /**
     * Counter shared by reference across attempts; this class only reads it. With maxAttempts 3,
     * an element of 2 allows one more retry and an element of 3 allows none.
     */
    public final IntRef retryTimes;

    public final SubscriptionVM viewModel;

    public AckPaymentCallback(int maxAttempts, int ackType, SubscriptionVM viewModel, Integer subscriptionId, String paymentStatus, IntRef retryTimes) {
        this.maxAttempts = maxAttempts;
        this.ackType = ackType;
        this.viewModel = viewModel;
        this.subscriptionId = subscriptionId;
        this.paymentStatus = paymentStatus;
        this.retryTimes = retryTimes;
    }

    @Override
    public final void onResponse(RequestOutcome<AckPaymentCallbackResponse> call, ApiResult<AckPaymentCallbackResponse> response) {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("ackPaymentCallback response: ");
        sb.append(response.response);
        sb.append(" ackStatus: ");
        sb.append(response.response.getAckStatus());
        // release returns the built text, so the pooled builder is handed back within this
        // statement.
        Logger10.logDebug("SubscriptionVM", StringBuilderPool.release(sb));
        boolean gotSuccess = false;
        Integer ackStatus;
        // The labelled block leaves gotSuccess true only when isSuccess() holds and the ack status
        // is non-null and equal to 1; every other path falls through to false.
        label42: {
            if (response.isSuccess()) {
                ackStatus = response.response.getAckStatus();
                if (ackStatus != null && ackStatus.intValue() == 1) {
                    gotSuccess = true;
                    break label42;
                }
            }

            gotSuccess = false;
        }

        if (gotSuccess) {
            LiveData data = viewModel.subscriptionStatus;
            SubscriptionStatusResponse value = (SubscriptionStatusResponse) data.getValue();
            SubscriptionStatusResponse subscriptionStatusResponse = null;
            // With no current status there is nothing to copy, so the LiveData is set to null;
            // otherwise only the phase changes, and timestamps and survey flags carry over.
            if (value != null) {
                Integer subscriptionPhase = response.response.getSubscriptionPhase();
                subscriptionStatusResponse = value.copy(value.startTimestamp, value.expireTimestamp, subscriptionPhase, value.shouldShowSurvey, value.shouldShowSurveyBanner);
            }

            // LiveData.setValue must be called on the main thread.
            data.setValue(subscriptionStatusResponse);
            EventParams3 params = new EventParams3();
            // payment_status 0 marks success here and onFailure logs 1; a reply that is not a
            // success logs no event and only retries.
            params.putInt(0, "payment_status");
            EventLogger13.trackEventAll("ttplus_payment_status", params.params);
        } else if (retryTimes.element < maxAttempts) {
            SubscriptionVM.retryAckPayment(ackType, maxAttempts, viewModel, subscriptionId, paymentStatus, retryTimes);
        }

    }

    @Override
    public final void onFailure(RequestOutcome<AckPaymentCallbackResponse> call, Throwable t) {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("ackPaymentCallback Failed retry times ");
        sb.append(retryTimes.element);
        sb.append(" attempts: ");
        sb.append(t.getMessage());
        Logger10.logDebug("SubscriptionVM", StringBuilderPool.release(sb));
        EventParams3 params = new EventParams3();
        params.putInt(1, "payment_status");
        EventLogger13.trackEventAll("ttplus_payment_status", params.params);
        // Uses the same limit and the same shared counter as a negative reply, so both kinds of
        // failure draw on one retry budget.
        if (retryTimes.element < maxAttempts) {
            SubscriptionVM.retryAckPayment(ackType, maxAttempts, viewModel, subscriptionId, paymentStatus, retryTimes);
        }

    }
}
