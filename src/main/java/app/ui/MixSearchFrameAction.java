/*
 * Kit node that forwards a load error to its optional callback as the stored card. It ignores the
 * view, URL and error details, and with no callback nothing happens.
 */
package app.ui;

public final class MixSearchFrameAction extends KitNodeBase {
  public final MixSearchFrameCallback callback;

  public final LynxCard card;

  public MixSearchFrameAction(MixSearchFrameCallback callback, LynxCard card) {
    super(0);
    this.callback = callback;
    this.card = card;
  }

  @Override
  public final void onLoadErrorInfo(KitView kitView, String url, LoadError error) {
    final MixSearchFrameCallback callback = this.callback;
    if (callback != null) {
      callback.onFrame(this.card);
    }
  }
}
