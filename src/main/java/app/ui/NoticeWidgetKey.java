/*
 * Singleton WidgetKey named "NoticeWidget", shared wherever that key is needed.
 */
package app.ui;

public final class NoticeWidgetKey extends WidgetKey {
   public static final NoticeWidgetKey INSTANCE = new NoticeWidgetKey();

   public NoticeWidgetKey() {
      super("NoticeWidget");
   }
}
