/*
 * Classifies a wrapped compile failure for reporting, deriving a cancel reason, an error code, a
 * cause message and a category from the throwable.
 */
package app.ui;

public final class CompileFailure2 extends BaseErrorWrapper {
   public CompileFailure2(Throwable error) {
      super(error);
   }

   @Override
   public final String getCancelReason() {
      Throwable error = this.throwable;
      // A reason is returned only for an upload exception whose cause is an ApiException3 with a
      // non-null cancel cause and reason. Every other case returns the empty string.
      if (CompileErrorHelper.isUploadException(error)) {
         Throwable cause = error.getCause();
         if (cause instanceof ApiException3) {
            ApiException3 apiException = (ApiException3) cause;
            DraftParams cancelCause = apiException.getCancelCause();
            if (cancelCause != null) {
               String reason = cancelCause.reason;
               if (reason != null) {
                  return reason;
               }
            }
         }
      }

      return "";
   }

   @Override
   public final int getErrorCode() {
      return CompileErrorHelper.errorCodeOf(this.throwable);
   }

   @Override
   public final String getCauseMessage() {
      Throwable cause = this.throwable.getCause();
      // Returns the cause's message only when the cause is an ApiException3, and null otherwise.
      return cause instanceof ApiException3 && cause != null ? cause.getMessage() : null;
   }

   @Override
   public final ErrorCategory4 getErrorCategory() {
      Throwable error = this.throwable;
      ErrorCategory4 category;
      // Client, network and upload errors all count as CLIENT, and anything else is attributed to
      // VESDK.
      category = !CompileErrorHelper.isClientError(error) && !CompileErrorHelper.isNetworkError(error) && !CompileErrorHelper.isUploadException(error) ? ErrorCategory4.VESDK : ErrorCategory4.CLIENT;
      return category;
   }
}
