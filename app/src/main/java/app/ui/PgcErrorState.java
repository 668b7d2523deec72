/*
 * Immutable PrivilegeSectionBase subtype pairing an int error code with its Throwable cause.
 */
package app.ui;

public final class PgcErrorState extends PrivilegeSectionBase {
   public final int code;
   public final Throwable cause;

   public PgcErrorState(int code, Throwable cause) {
      this.code = code;
      this.cause = cause;
   }
}
