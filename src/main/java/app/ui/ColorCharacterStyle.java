/*
 * Non-clickable character style that paints text in a holder's current color with no underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ColorCharacterStyle extends CharacterStyle {

    public final ColorHolder3 colorHolder;

    public ColorCharacterStyle(ColorHolder3 colorHolder) {
        this.colorHolder = colorHolder;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint is ignored rather than raising an exception.
        if (textPaint == null) {
            return;
        }
        textPaint.setUnderlineText(false);
        textPaint.setColor(colorHolder.color);
    }
}
