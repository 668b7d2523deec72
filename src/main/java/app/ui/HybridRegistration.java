/*
 * On page start, registers its render timer under the ShopBagRenderTimer class in the page's
 * BridgeCallbacks2 if the hybrid context has one; otherwise it does nothing.
 */
package app.ui;

public final class HybridRegistration extends KitNodeBase {
  public final ShopBagRenderTimer renderTimer;

  public HybridRegistration(ShopBagRenderTimer renderTimer) {
    super(0);
    this.renderTimer = renderTimer;
  }

  @Override
  public final void onPageStart(KitView view, String value) {
    BridgeCallbacks2 registry = view.getHybridContext().find(BridgeCallbacks2.class);
    if (registry != null) {
      registry.registerInstance(ShopBagRenderTimer.class, this.renderTimer);
    }
  }
}
