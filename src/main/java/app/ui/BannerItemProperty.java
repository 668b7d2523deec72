/*
 * Singleton property reference to bannerItem on InboxBannerViewModelState. get reads the field
 * directly, so passing any other state type throws ClassCastException.
 */
package app.ui;

public final class BannerItemProperty extends PropertyReferenceBase {
   public static final BannerItemProperty INSTANCE = new BannerItemProperty();

   public BannerItemProperty() {
      super(InboxBannerViewModelState.class, "bannerItem", "getBannerItem()Lcom/bytedance/ies/powerlist/data/PowerItem;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((InboxBannerViewModelState) state).bannerItem;
   }
}
