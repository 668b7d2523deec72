/*
 * Fixed intercept outcome reporting blocked, not retryable, error code 0 and an empty message.
 * Every instance carries the same values, since there is no constructor or setter to change them.
 */
package app.ui;

public final class FailResult implements InterceptResult {
   private final boolean isBlocked = true;
   private final boolean isRetryable = false;
   private final int errorCode = 0;
   private final String errorMsg = "";

   @Override
   public boolean isBlocked() {
      return this.isBlocked;
   }

   @Override
   public boolean isRetryable() {
      return this.isRetryable;
   }

   @Override
   public int getErrorCode() {
      return this.errorCode;
   }

   @Override
   public String getErrorMsg() {
      return this.errorMsg;
   }
}
