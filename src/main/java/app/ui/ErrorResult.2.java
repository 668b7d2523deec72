/*
 * Consumption result that holds the Throwable behind a failed consumption.
 */
package app.ui;

public final class ErrorResult implements ConsumeResult {
   public final Throwable error;

   public ErrorResult(Throwable error) {
      this.error = error;
   }
}
