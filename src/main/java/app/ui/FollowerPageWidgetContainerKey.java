/*
 * Singleton WidgetKey named "FollowerPageWidgetContainer", giving that container one shared
 * identity.
 */
package app.ui;

public final class FollowerPageWidgetContainerKey extends WidgetKey {
   public static final FollowerPageWidgetContainerKey INSTANCE = new FollowerPageWidgetContainerKey();

   public FollowerPageWidgetContainerKey() {
      super("FollowerPageWidgetContainer");
   }
}
