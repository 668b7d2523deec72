/*
 * Singleton WidgetKey named "InboxUserCardWidgetContainer", giving that container one shared
 * identity.
 */
package app.ui;

public final class InboxUserCardWidgetContainerKey extends WidgetKey {
   public static final InboxUserCardWidgetContainerKey INSTANCE = new InboxUserCardWidgetContainerKey();

   public InboxUserCardWidgetContainerKey() {
      super("InboxUserCardWidgetContainer");
   }
}
