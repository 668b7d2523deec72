/*
 * On kit creation, attaches a LynxEventClient2 built with this node and 0, but only when the kit
 * type is LYNX; all other types are ignored.
 */
package app.ui;

public final class LynxEventHandler2 extends KitAbsNode {
  public final TakeTheStageLedPresenter presenter;

  public LynxEventHandler2(TakeTheStageLedPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onKitCreated(HybridParamsHolder sparkContext) {
    EventType12 type = sparkContext.getType();
    switch (type) {
      case LYNX:
        ((LynxKitHolder) sparkContext).addViewClient(new LynxEventClient2(this, 0));
        break;
      default:
        break;
    }
  }
}
