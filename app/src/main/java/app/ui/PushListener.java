/*
 * Single-method listener that is handed a SheetState8 when a push arrives.
 */
package app.ui;

public interface PushListener {
    void onPush(SheetState8 state);
}
