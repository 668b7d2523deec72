/*
 * Immutable PrivilegeItemBase subtype pairing an int error code with its Throwable cause.
 */
package app.ui;

public final class ErrorState12 extends PrivilegeItemBase {
   public final int code;
   public final Throwable cause;

   public ErrorState12(int code, Throwable cause) {
      this.code = code;
      this.cause = cause;
   }
}
