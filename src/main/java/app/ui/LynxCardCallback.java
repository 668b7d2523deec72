/*
 * Callbacks for a Lynx card lifecycle: ready, error, and an optional loading notice that defaults
 * to no-op.
 */
package app.ui;

public abstract class LynxCardCallback {
    public abstract void onCardReady(SeaContentLynxCardParams seaContentLynxCardParams, SeaLynxCard seaLynxCard);

    public abstract void onError(String str, SeaContentLynxCardParams seaContentLynxCardParams);

    public void onLoading() {
    }
}
