/*
 * Singleton WidgetKey named "Default", shared wherever that key is needed.
 */
package app.ui;

public final class DefaultWidgetKey extends WidgetKey {
   public static final DefaultWidgetKey INSTANCE = new DefaultWidgetKey();

   public DefaultWidgetKey() {
      super("Default");
   }
}
