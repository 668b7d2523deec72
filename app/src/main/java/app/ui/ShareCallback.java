package app.ui;

/**
 * Callback with no arguments that takes over starting a share.
 */
public interface ShareCallback {
    void onShare();
}
