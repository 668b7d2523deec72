package app.ui;

/**
 * Single-method callback with no arguments or result, so it can be a lambda target.
 */
public interface ActionCallback {
    void run();
}
