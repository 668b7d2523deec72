/*
 * Immutable PrivilegeDetailBase subtype pairing an int error code with its Throwable cause.
 */
package app.ui;

public final class ErrorStateAlt extends PrivilegeDetailBase {
   public final int code;
   public final Throwable cause;

   public ErrorStateAlt(int code, Throwable cause) {
      this.code = code;
      this.cause = cause;
   }
}
