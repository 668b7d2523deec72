/*
 * Drawer tab provider pairing the standard text-item and live-item factories, each given this
 * provider to read its config.
 */
package app.ui;

public final class DrawerAdapterProvider extends DrawerTabBase {
   @Override
   public final ViewHolderFactory createTextFactory() {
      return new DrawerTextItemFactory(this);
   }

   @Override
   public final ViewHolderFactory createLiveFactory() {
      return new DrawerLiveItemFactory(this);
   }

   public DrawerAdapterProvider(DrawerTabInfo tabInfo) {
      super(tabInfo);
   }
}
