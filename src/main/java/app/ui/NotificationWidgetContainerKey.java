/*
 * Singleton WidgetKey named "NotificationWidgetContainer", giving that container one shared
 * identity.
 */
package app.ui;

public final class NotificationWidgetContainerKey extends WidgetKey {
   public static final NotificationWidgetContainerKey INSTANCE = new NotificationWidgetContainerKey();

   public NotificationWidgetContainerKey() {
      super("NotificationWidgetContainer");
   }
}
