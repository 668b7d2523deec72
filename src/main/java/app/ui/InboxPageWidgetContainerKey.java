/*
 * Singleton WidgetKey named "InboxPageWidgetContainer", a shared identity for that container.
 */
package app.ui;

public final class InboxPageWidgetContainerKey extends WidgetKey {
   public static final InboxPageWidgetContainerKey INSTANCE = new InboxPageWidgetContainerKey();

   public InboxPageWidgetContainerKey() {
      super("InboxPageWidgetContainer");
   }
}
