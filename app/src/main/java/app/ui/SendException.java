/*
 * Checked exception that carries a numeric error code with its message, readable through the
 * public field or the getter.
 */
package app.ui;

public final class SendException extends Exception {
   public final int errorCode;

   public SendException(String message, int errorCode) {
      super(message);
      this.errorCode = errorCode;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }
}
