/*
 * Forwards the result of a common-pay poll to the payment callback held in PayConfig. It records
 * the success time first, then reports the error code from the stored CommonPayResultEvent, if
 * there is one.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor;

public final class CommonPayPollResultListener implements PollResultListener {
  public final PayConfig payConfig;

  public CommonPayPollResultListener(PayConfig payConfig) {
    this.payConfig = payConfig;
  }

  @Override
  public final void onPollResult(PollStatus poll, ExceptionUX exceptionBanner, PaymentTrackContext trackContext) {
    String errorCode;
    if (poll == PollStatus.POLL_SUCCESS) {
      // The success time goes into the shared static PaymentTimer field, and this happens even
      // when no callback is registered.
      PaymentTimer.pollSuccessTime = System.currentTimeMillis();
    }
    PayCallbackHolder payCallbackHolder = this.payConfig.callback;
    if (payCallbackHolder != null) {
      PayConfig payConfig = this.payConfig;
      EcomPaymentInterceptor.CommonPayResultEvent commonPayResultEvent = payConfig.commonPayResultEvent;
      if (commonPayResultEvent != null) {
        errorCode = commonPayResultEvent.errorCode;
      } else {
        errorCode = null;
      }
      // This path always passes an empty page name and a null PayResultEvent; only the common
      // event is forwarded.
      payCallbackHolder.onPayResult(poll, errorCode, exceptionBanner, trackContext, "", null, commonPayResultEvent);
    }
  }
}
