package app.ui;

/**
 * Only logs the inner push outcome under the AlveVexUtils tag. It takes no other action.
 */
public final class LiveAlveVexCallback implements AlveVexCallback {
    @Override
    public final void onFailed() {
        Logger20.log("AlveVexUtils", "live inner push onFailed");
    }

    @Override
    public final void onSuccess() {
        Logger20.log("AlveVexUtils", "live inner push onSuccess");
    }
}
