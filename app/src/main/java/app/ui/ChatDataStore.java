/*
 * Declares an operation to hide something and an operation to show it; both take no arguments and
 * return nothing.
 */
package app.ui;

public interface ChatDataStore {
    void hide();

    void show();
}
