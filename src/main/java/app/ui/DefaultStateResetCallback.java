/*
 * Resets a PopupOffset by setting its value back to 0.
 */
package app.ui;

public final class DefaultStateResetCallback implements StateResetCallback {
    @Override
    public final void reset(PopupOffset popupOffset) {
        popupOffset.value = 0;
    }
}
