/*
 * Callbacks the edit text fires for the back key and for delete on empty text.
 */
package app.ui;

public interface KeyImeListener {
    void onBackPressed();

    void onDeleteOnEmpty();
}
