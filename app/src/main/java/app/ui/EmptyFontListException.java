/*
 * An unchecked exception whose message is fixed and takes no arguments.
 */
package app.ui;

public final class EmptyFontListException extends RuntimeException {
   public static final int $stable = 8;

   public EmptyFontListException() {
      super("Font List is empty.");
   }
}
