/*
 * Character style that colors text with pressedColor while isPressed is true and normalColor
 * otherwise, always without underline, and that also stores an onClick function. It extends
 * CharacterStyle rather than ClickableSpan, so the ClickableSpan lookups in this package's
 * movement methods do not find it.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PressableColorSpan extends CharacterStyle {
    public boolean isPressed;
    public final int normalColor;
    public final Function1<View, Unit> onClick;
    public final int pressedColor;

    public PressableColorSpan(int normalColor, int pressedColor, Function1<? super View, Unit> onClick) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.onClick = (Function1<View, Unit>) onClick;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(this.isPressed ? this.pressedColor : this.normalColor);
        textPaint.setUnderlineText(false);
    }
}
