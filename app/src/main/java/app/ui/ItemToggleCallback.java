package app.ui;

/**
 * Callback that receives the id of an item whose state toggled.
 */
public interface ItemToggleCallback {
    void onToggle(long itemId);
}
