/*
 * Singleton WidgetKey named "InboxNewEntranceWidgetContainer", giving that container one shared
 * identity.
 */
package app.ui;

public final class InboxNewEntranceWidgetContainerKey extends WidgetKey {
   public static final InboxNewEntranceWidgetContainerKey INSTANCE = new InboxNewEntranceWidgetContainerKey();

   public InboxNewEntranceWidgetContainerKey() {
      super("InboxNewEntranceWidgetContainer");
   }
}
