/*
 * Merges the visibility listener with the item and event callback contracts into one type.
 */
package app.ui;

public interface DraftBoxCallbacks extends DraftBoxVisibilityListener, DraftItemCallback, DraftBoxEventCallback {
}
