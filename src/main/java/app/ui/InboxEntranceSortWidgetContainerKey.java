/*
 * Singleton WidgetKey named "InboxEntranceSortWidgetContainer", giving that container one shared
 * identity.
 */
package app.ui;

public final class InboxEntranceSortWidgetContainerKey extends WidgetKey {
   public static final InboxEntranceSortWidgetContainerKey INSTANCE = new InboxEntranceSortWidgetContainerKey();

   public InboxEntranceSortWidgetContainerKey() {
      super("InboxEntranceSortWidgetContainer");
   }
}
