/*
 * Unchecked exception that carries only a message, with no cause.
 */
package app.ui;

public final class PreprocessException extends RuntimeException {
   public PreprocessException(String message) {
      super(message);
   }
}
