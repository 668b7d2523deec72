/*
 * Unchecked exception whose getMessage returns its own stored message field; the no-argument
 * constructor leaves that field null.
 */
package app.ui;

public final class AvatarMessageException extends RuntimeException {
   public final String message;

   public AvatarMessageException() {
      this(null);
   }

   @Override
   public String getMessage() {
      return this.message;
   }

   public AvatarMessageException(String message) {
      this.message = message;
   }
}
