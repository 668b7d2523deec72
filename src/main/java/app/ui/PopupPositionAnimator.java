/*
 * Serves as the animated float property behind a horizontal PopupWindow move, reading back the
 * last fraction and turning each new one into a window update.
 */
package app.ui;

import android.widget.PopupWindow;

// Moves the popup window horizontally between two x positions as the animated fraction changes.
public final class PopupPositionAnimator extends FloatValueProperty {

    public final float startValue;
    public final float endValue;
    public final TipPopupWindow2 popup;
    /**
     * Stores the raw fraction, not the computed x, and this is what getValue returns.
     */
    public float currentValue;

    public PopupPositionAnimator(float startValue, float endValue, TipPopupWindow2 popup) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.popup = popup;
    }

    @Override
    public float getValue(Object view) {
        return currentValue;
    }

    @Override
    public void setValue(float fraction, Object view) {
        PopupWindow pw = (PopupWindow) view;
        this.currentValue = fraction;
        if (pw != null) {
            // Example: start 0, end 400 and fraction 0.5 give x 200; the int cast drops any
            // fractional pixel.
            float x = startValue + (endValue - startValue) * fraction;
            int screenX = (int) x;
            int screenY = (int) popup.anchorY;
            // A width and height of -1 leave the window's size unchanged.
            pw.update(screenX, screenY, -1, -1);
        }
    }
}
