/*
 * Forwards the result of a fast-pay poll to the callback in PayConfig. It records the poll success
 * time and passes along the stored PayResultEvent, its error code and the page name.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor;

public final class PayPollResultListener implements PollResultListener {
  public final PayConfig payConfig;

  public PayPollResultListener(PayConfig payConfig) {
    this.payConfig = payConfig;
  }

  @Override
  public final void onPollResult(PollStatus poll, ExceptionUX exceptionBanner, PaymentTrackContext trackContext) {
    String errorCode;
    // The timestamp is written to the shared static PaymentTimer field even when there is no
    // callback.
    if (poll == PollStatus.POLL_SUCCESS) {
      PaymentTimer.pollSuccessTime = System.currentTimeMillis();
    }
    PayCallbackHolder payCallbackHolder = this.payConfig.callback;
    if (payCallbackHolder != null) {
      PayConfig payConfig = this.payConfig;
      EcomPaymentInterceptor.PayResultEvent fastPayResultEvent = payConfig.payResultEvent;
      if (fastPayResultEvent != null) {
        // The error code comes from the stored PayResultEvent. Without one it is null.
        errorCode = fastPayResultEvent.errorCode;
      } else {
        errorCode = null;
      }
      String pageName = payConfig.pageName;
      // A null page name is sent as an empty string. For example, a pageName of null arrives in
      // onPayResult as "".
      payCallbackHolder.onPayResult(poll, errorCode, exceptionBanner, trackContext, pageName == null ? "" : pageName, fastPayResultEvent, null);
    }
  }
}
