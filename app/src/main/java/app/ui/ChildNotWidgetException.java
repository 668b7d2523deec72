/*
 * Unchecked exception with a shared INSTANCE; its message says a child must implement InboxWidget.
 */
package app.ui;

public final class ChildNotWidgetException extends RuntimeException {
   public static final ChildNotWidgetException INSTANCE = new ChildNotWidgetException();

   public ChildNotWidgetException() {
      super("Child must implements InboxWidget");
   }
}
