/*
 * Turns an order-cancel result into an external-link launch result for the listener. Code 0
 * produces a result with both flags true and the transaction token.
 */
package app.ui;

public final class ExternalLinkAdapter implements OrderCancelCallback {
   public final ExternalLinkListener listener;

   @Override
   public final void onOrderCancel(OrderCancelResult result) {
      int code = result.code;
      boolean success = true;
      IapExternalLinkLaunchResult launchResult;
      if (code == 0) {
         launchResult = new IapExternalLinkLaunchResult(true, true, result.transactionToken, 8);
      } else {
         // A non-zero code always sets the second flag false. It counts as a failure only when
         // error info is present, so a non-zero code with no error info stays successful with a
         // null error.
         IapError error;
         if (result.errorInfo == null) {
            error = null;
         } else {
            success = false;
            error = IapErrorMapper.map(result);
         }
         String transactionToken = result.transactionToken;
         launchResult = new IapExternalLinkLaunchResult(success, false, transactionToken, error);
      }
      this.listener.onResult(launchResult);
   }

   public ExternalLinkAdapter(ExternalLinkResultCallback listener) {
      this.listener = listener;
   }
}
