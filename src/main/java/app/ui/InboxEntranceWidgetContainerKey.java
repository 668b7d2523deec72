/*
 * Singleton WidgetKey named "InboxEntranceWidgetContainer", giving that container one shared
 * identity.
 */
package app.ui;

public final class InboxEntranceWidgetContainerKey extends WidgetKey {
   public static final InboxEntranceWidgetContainerKey INSTANCE = new InboxEntranceWidgetContainerKey();

   public InboxEntranceWidgetContainerKey() {
      super("InboxEntranceWidgetContainer");
   }
}
