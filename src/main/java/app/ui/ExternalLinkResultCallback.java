/*
 * Final step of the triggerGoogleExternalLink bridge call. It builds a result model scoped to the
 * calling container and fills it as either "continue" with the transaction token, or "cancel" with
 * the message and numeric detail code. It reports the elapsed time and these fields through
 * ExchangeTracker, and only then completes the bridge callback with the model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class ExternalLinkResultCallback implements ExternalLinkListener {
   public final TriggerGoogleExternalLinkMethod method;
   /**
    * Start time on the System.currentTimeMillis clock, because elapsed time is measured against
    * that clock. A start of 1000 with completion at 1350 reports 350.
    */
   public final long startTime;
   public final CompletionBlock<TriggerGoogleExternalLinkResult> callback;

   @Override
   public final void onResult(IapExternalLinkLaunchResult result) {
      BridgeSdkContext sdkContext = this.method.IBridgeSdkContext;
      // Without an SDK context, the model is created with a null container id.
      String containerID = sdkContext != null ? sdkContext.getContainerID() : null;
      TriggerGoogleExternalLinkResult errorResult = (TriggerGoogleExternalLinkResult) ModelFactory.createModel(TriggerGoogleExternalLinkResult.class, containerID);
      if (result.canContinue) {
         errorResult.setAction("continue");
         errorResult.setTransactionToken(result.transactionToken);
      } else {
         errorResult.setAction("cancel");
         IapError error = result.error;
         errorResult.setMessage(error != null ? error.message : null);
         IapError codeError = result.error;
         IapErrorCode errorCode;
         Integer detailCode;
         // detailCode stays null when there is no error or when the error has no code.
         if (codeError != null && (errorCode = codeError.code) != null) {
            detailCode = errorCode.getValue();
         } else {
            detailCode = null;
         }
         errorResult.setDetailCode(detailCode);
      }

      String action = errorResult.getAction();
      String transactionToken = errorResult.getTransactionToken();
      String message = errorResult.getMessage();
      Number detailCode = errorResult.getDetailCode();
      String detailCodeText = detailCode != null ? detailCode.toString() : null;
      // The reported values are read back from the model, so the report matches exactly what the
      // bridge caller receives.
      ExchangeTracker.report(System.currentTimeMillis() - this.startTime, action, transactionToken, message, detailCodeText);
      BridgeCallbacks.complete(this.callback, errorResult);
   }

   public ExternalLinkResultCallback(TriggerGoogleExternalLinkMethod method, long startTime, CompletionBlock<TriggerGoogleExternalLinkResult> callback) {
      this.method = method;
      this.startTime = startTime;
      this.callback = callback;
   }
}
