/*
 * Unchecked exception with a shared INSTANCE, reporting a WidgetContainer that was given no child.
 */
package app.ui;

public final class EmptyContainerException extends RuntimeException {
   public static final EmptyContainerException INSTANCE = new EmptyContainerException();

   public EmptyContainerException() {
      super("WidgetContainer must contain at least one child");
   }
}
