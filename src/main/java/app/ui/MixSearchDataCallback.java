package app.ui;

/**
 * Single-method callback that is handed a render status.
 */
public interface MixSearchDataCallback {
    void onData(RenderStatus status);
}
