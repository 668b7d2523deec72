/*
 * Adapts GooglePayListener calls onto a GooglePayController by forwarding each result and
 * enabled-state change to the controller's callbacks.
 */
package app.ui;

public final class GooglePayCallbackAdapter implements GooglePayListener {
  public final GooglePayController delegate;

  public GooglePayCallbackAdapter(GooglePayController googlePayController) {
    this.delegate = googlePayController;
  }

  @Override
  public final void onResult(GooglePayResult googlePayResult) {
    // A LaunchActivityError is reported before the result is forwarded, and it is still forwarded
    // afterwards.
    if (googlePayResult.type == GooglePayResultType.LaunchActivityError) {
      ErrorReporter.report("GooglePay LaunchActivityError");
    }
    this.delegate.onResultCallback.invoke(googlePayResult);
  }

  @Override
  public final void setEnabled(boolean enabled) {
    // The flag is stored before listeners are notified, so they read the new state.
    this.delegate.enabled.set(enabled);
    this.delegate.onEnabledChanged.invoke(Boolean.valueOf(enabled));
  }
}
