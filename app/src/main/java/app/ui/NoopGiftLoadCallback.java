/*
 * Image load listener that only logs the name of each lifecycle event through Logger26. The URI,
 * exception and size arguments are ignored, so nothing else reacts to a load.
 */
package app.ui;

public final class NoopGiftLoadCallback extends SimpleImageListener {
    @Override
    public final void onLoadFailed(String str, Exception exc) {
        Logger26.log("onLoadFailed");
    }

    @Override
    public final void onLoadStarted() {
        Logger26.log("onLoadStarted");
    }

    @Override
    public final void onLoadSuccess(int originWidth, int originHeight, String str) {
        Logger26.log("onLoadSuccess");
    }
}
