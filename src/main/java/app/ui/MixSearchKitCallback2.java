/*
 * Kit node that, when a page becomes visible, hands its kit view to the render listener held in
 * the callbacks object, if one is set.
 */
package app.ui;

public final class MixSearchKitCallback2 extends KitNodeBase {
  public final MixSearchCallbacks callbacks;

  public MixSearchKitCallback2(MixSearchCallbacks callbacks) {
    super(0);
    this.callbacks = callbacks;
  }

  @Override
  public final void onPageVisible(KitView paramKitView) {
    final MixSearchRenderListener listener = callbacks.renderListener;
    if (listener != null) {
      listener.onPostKitCreated(paramKitView);
    }
  }
}
