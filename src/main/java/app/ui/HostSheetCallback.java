package app.ui;

/**
 * Bound to one host; each event checks only that the host's callback is non-null.
 */
public final class HostSheetCallback extends SheetCallback {
    public final SheetHost host;

    public HostSheetCallback(SheetHost sheetHost) {
        this.host = sheetHost;
    }

    @Override
    public final void onEvent() {
        // Fails fast when the host has no callback.
        this.host.callback.getClass();
    }
}
