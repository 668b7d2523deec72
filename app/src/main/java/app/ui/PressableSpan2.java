/*
 * Abstract clickable span whose text color follows a pressed flag that movement code toggles
 * through setPressed; subclasses supply onClick.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class PressableSpan2 extends ClickableSpan {
    /**
     * Read on every draw, so the view has to redraw before a change shows.
     */
    public boolean mIsPressed;
    public final int normalTextColor;
    public final int pressedTextColor;

    public PressableSpan2(int normalTextColor, int pressedTextColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
    }

    public final int getNormalTextColor() {
        return this.normalTextColor;
    }

    public final int getPressedTextColor() {
        return this.pressedTextColor;
    }

    public final void setPressed(boolean pressed) {
        this.mIsPressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The base call applies the link color and underline first, so the two lines after it
        // override both.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.mIsPressed ? this.pressedTextColor : this.normalTextColor);
        textPaint.setUnderlineText(false);
    }
}
