/*
 * Declares one callback, onItemUpdated, for an item that must react when its content has been
 * updated.
 */
package app.ui;

public interface PhotoModeItem {
    void onItemUpdated();
}
