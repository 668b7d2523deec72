/*
 * Drawer tab provider with no tab info that supplies only the default text-item factory.
 */
package app.ui;

public final class DefaultAdapterProvider extends DrawerTabBase {
   @Override
   public final ViewHolderFactory createTextFactory() {
      return new DefaultViewHolderFactory(this);
   }

   public DefaultAdapterProvider() {
      super((DrawerTabInfo)null);
   }
}
