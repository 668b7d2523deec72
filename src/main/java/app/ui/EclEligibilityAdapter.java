/*
 * Turns a billing result into an eligibility check result and hands it to the listener. Code 0
 * yields a result with both flags true. Any other code yields a not-available result with the
 * mapped error, and its first flag records whether the failure still counts as a definite answer.
 */
package app.ui;

public final class EclEligibilityAdapter implements OrderSuccessCallback {
   public final EclEligibilityListener listener;

   @Override
   public final void onOrderSuccess(IapResult3 result) {
      int code = result.code;
      boolean resolved = true;
      IapExternalLinkCheckResult checkResult;
      if (code == 0) {
         checkResult = new IapExternalLinkCheckResult(true, true, 4);
      } else {
         // An unsupported feature or billing still gives a definite answer.
         BillingErrorInfo errorInfo = result.errorInfo;
         BillingErrorType errorType;
         // A missing error info or a missing type counts as unresolved, and so does any type other
         // than the two listed.
         if (errorInfo == null || (errorType = errorInfo.errorType) == null
               || errorType != BillingErrorType.FEATURE_NOT_SUPPORTED && errorType != BillingErrorType.BILLING_NOT_SUPPORTED) {
            resolved = false;
         }
         checkResult = new IapExternalLinkCheckResult(resolved, false, IapErrorMapper.map(result));
      }
      this.listener.onResult(checkResult);
   }

   public EclEligibilityAdapter(EclUploadCallback listener) {
      this.listener = listener;
   }
}
