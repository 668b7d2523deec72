/*
 * Singleton WidgetKey named "MessageInboxWidget", a shared identity for it.
 */
package app.ui;

public final class MessageInboxWidgetKey extends WidgetKey {
   public static final MessageInboxWidgetKey INSTANCE = new MessageInboxWidgetKey();

   public MessageInboxWidgetKey() {
      super("MessageInboxWidget");
   }
}
