/*
 * Singleton WidgetKey named "NotificationPageWidgetContainer", giving that container one shared
 * identity.
 */
package app.ui;

public final class NotificationPageWidgetContainerKey extends WidgetKey {
   public static final NotificationPageWidgetContainerKey INSTANCE = new NotificationPageWidgetContainerKey();

   public NotificationPageWidgetContainerKey() {
      super("NotificationPageWidgetContainer");
   }
}
