/*
 * Receives push outcomes as a show code, a text payload, or a typed action with sheet state.
 */
package app.ui;

public interface PushCallback {
    void onShow(int code);
    void dispatchText(String text);
    void dispatchAction(int type, SheetState8 state);
}
