/*
 * Singleton WidgetKey named "IDInboxLegacyTopBannerWidget", giving that widget one shared
 * identity.
 */
package app.ui;

public final class IdInboxLegacyTopBannerWidgetKey extends WidgetKey {
   public static final IdInboxLegacyTopBannerWidgetKey INSTANCE = new IdInboxLegacyTopBannerWidgetKey();

   public IdInboxLegacyTopBannerWidgetKey() {
      super("IDInboxLegacyTopBannerWidget");
   }
}
