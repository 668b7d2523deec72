/*
 * Drawer tab provider with no tab info that overrides no factory.
 */
package app.ui;

public final class NoopAdapterProvider extends DrawerTabBase {
   public NoopAdapterProvider() {
      super((DrawerTabInfo)null);
   }
}
