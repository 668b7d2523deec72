/*
 * Checked exception that pairs a message with an integer status code, which is readable through
 * the public field or its getter.
 */
package app.ui;

/**
 * Exception carrying a status code value.
 */
public final class StatusCodeException2 extends Exception {
   public static final int $stable = 8;

   public final int statusCode;

   public StatusCodeException2(int statusCode, String message) {
      super(message);
      this.statusCode = statusCode;
   }

   public final int getStatusCode() {
      return this.statusCode;
   }
}
