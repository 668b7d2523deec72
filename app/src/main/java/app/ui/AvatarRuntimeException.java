/*
 * Unchecked exception created from either a message or a wrapped cause, each passed straight to
 * RuntimeException.
 */
package app.ui;

public final class AvatarRuntimeException extends RuntimeException {
   public static final int $stable = 8;

   public AvatarRuntimeException(String message) {
      super(message);
   }

   public AvatarRuntimeException(Throwable cause) {
      super(cause);
   }
}
