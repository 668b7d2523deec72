/*
 * Declares one callback, onResult, which receives a SheetState8 value named config.
 */
package app.ui;

public interface PopupConfigListener {
    void onResult(SheetState8 config);
}
