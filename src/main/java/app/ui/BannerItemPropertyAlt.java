/*
 * Second singleton property reference to bannerItem on InboxBannerViewModelState; get casts the
 * state and reads the field, throwing ClassCastException on other types.
 */
package app.ui;

public final class BannerItemPropertyAlt extends PropertyReferenceBase {
   public static final BannerItemPropertyAlt INSTANCE = new BannerItemPropertyAlt();

   public BannerItemPropertyAlt() {
      super(InboxBannerViewModelState.class, "bannerItem", "getBannerItem()Lcom/bytedance/ies/powerlist/data/PowerItem;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((InboxBannerViewModelState) state).bannerItem;
   }
}
