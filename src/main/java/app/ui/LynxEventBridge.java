/*
 * On kit creation, attaches a LynxEventClient2 built with this node and 1, but only when the kit
 * type is LYNX; all other types are ignored.
 */
package app.ui;

public final class LynxEventBridge extends KitAbsNode {
  public final LiveMatchEffectFEPresenter presenter;

  public LynxEventBridge(LiveMatchEffectFEPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onKitCreated(HybridParamsHolder sparkContext) {
    EventType12 type = sparkContext.getType();
    switch (type) {
      case LYNX:
        ((LynxKitHolder) sparkContext).addViewClient(new LynxEventClient2(this, 1));
        break;
      default:
        break;
    }
  }
}
