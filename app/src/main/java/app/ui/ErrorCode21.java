/*
 * Lists five result outcomes, each fixed to an integer code from 0 to 4.
 */
package app.ui;

public enum ErrorCode21 {
   SUCCESS(0),
   CLIENT_ERROR(1),
   SERVER_ERROR(2),
   CHECK_CODE_ERROR(3),
   CLIENT_CANCEL(4);

   public final int code;

   private ErrorCode21(int code) {
      this.code = code;
   }
}
