package app.ui;

/**
 * Single callback with no arguments and no result.
 */
public interface ActionCallback {
    void onAction();
}
