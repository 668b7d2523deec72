/*
 * Defines the callback through which the poll listeners deliver payment outcomes, along with
 * event, status and dismiss notifications.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor;

public interface PayCallbackHolder {
  /**
   * PayPollResultListener fills in pageName and payResultEvent and passes null for the common
   * event. CommonPayPollResultListener passes an empty page name, a null payResultEvent and the
   * common event.
   */
  void onPayResult(PollStatus pollStatus, String errorCode, ExceptionUX exceptionUX, PaymentTrackContext paymentTrackContext, String pageName,
      EcomPaymentInterceptor.PayResultEvent payResultEvent, EcomPaymentInterceptor.CommonPayResultEvent commonPayResultEvent);

  void onPayEvent(boolean flag, String key, String value, Integer count, Object data, Object extra, String tag, boolean option, String label);

  void onPayStatus(boolean success, boolean finished, String status, String errorCode, EcomPaymentInterceptor.CommonPayResultEvent commonPayResultEvent);

  void onDismiss();
}
