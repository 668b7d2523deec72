/*
 * Passes a boolean result back to a PhotoModeImageLoader: a false result makes the loader show its
 * loading logo in the stored display mode.
 */
package app.ui;

public final class PhotoResultCallback<T> implements ResultCallback2 {
    public final PhotoModeImageLoader holder;
    public final DisplayMode displayMode;

    public PhotoResultCallback(PhotoModeImageLoader holder, DisplayMode displayMode) {
        this.holder = holder;
        this.displayMode = displayMode;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a Boolean; any other type throws ClassCastException, and null throws
        // NullPointerException.
        if (!((Boolean) obj).booleanValue()) {
            this.holder.showLoadingLogo(this.displayMode);
        }
    }
}
