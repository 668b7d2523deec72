/*
 * Drawer tab provider that hands out the V2 text-item factory and the lazy live-item factory, each
 * given this provider so it can read its config.
 */
package app.ui;

public final class AlternateDrawerAdapterProvider extends DrawerTabBase {
   @Override
   public final ViewHolderFactory createTextFactory() {
      return new DrawerTextItemFactoryV2(this);
   }

   @Override
   public final ViewHolderFactory createLiveFactory() {
      return new DrawerLiveItemLazyFactory(this);
   }

   public AlternateDrawerAdapterProvider(DrawerTabInfo tabInfo) {
      super(tabInfo);
   }
}
