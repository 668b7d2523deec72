/*
 * Writes an error log line with the failure's message when a consumption ends in an ErrorResult.
 * It neither blocks the chain nor changes the result.
 */
package app.ui;

public final class PostConsumeFailInterceptor extends ConsumeResultInterceptor {
   @Override
   public final void onErrorResult(InterceptorInput<ConsumeContext> input, ErrorResult result) {
      this.host.getRoom();
      Throwable error = result.error;
      // A null Throwable or a null message puts the text null after error= in the log line.
      String message = error != null ? error.getMessage() : null;
      Logger.error("PostConsumeFailConsumptionInterceptor", "live coin consumption PostConsumeFailConsumptionInterceptor, error=" + message);
   }

   public PostConsumeFailInterceptor(InterceptorParams params) {
      super(params);
   }
}
