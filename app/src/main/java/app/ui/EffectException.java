/*
 * Checked exception holding an int error code and a message. Its text joins them as "code:
 * message", so 7 and "x" give "7: x". DEFAULT is -1000.
 */
package app.ui;

public final class EffectException extends Exception {
   public static final EffectExceptionCompanion Companion = new EffectExceptionCompanion();
   public static final int DEFAULT = -1000;
   public final int errorCode;
   public final String errMsg;

   public EffectException(int errorCode, String errMsg) {
      super(errorCode + ": " + errMsg);
      this.errorCode = errorCode;
      this.errMsg = errMsg;
   }

   public final String getErrMsg() {
      return this.errMsg;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }
}
