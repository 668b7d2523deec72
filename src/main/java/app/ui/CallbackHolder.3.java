/*
 * Empty singleton exposed as PopupCallbacks.Companion; it holds no state.
 */
package app.ui;

public final class CallbackHolder {
    public static final CallbackHolder INSTANCE = new CallbackHolder();
}
