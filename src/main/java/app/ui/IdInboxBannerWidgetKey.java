/*
 * Singleton WidgetKey named "IDInboxBannerWidget", a shared identity for it.
 */
package app.ui;

public final class IdInboxBannerWidgetKey extends WidgetKey {
   public static final IdInboxBannerWidgetKey INSTANCE = new IdInboxBannerWidgetKey();

   public IdInboxBannerWidgetKey() {
      super("IDInboxBannerWidget");
   }
}
