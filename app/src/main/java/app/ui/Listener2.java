package app.ui;

/**
 * Listener interface with one no-argument update callback and no result.
 */
public interface Listener2 {
    void onUpdate();
}
