/*
 * A span marked WrapTogetherSpan whose updateDrawState leaves the TextPaint untouched, so it
 * changes nothing in drawing.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.WrapTogetherSpan;

public final class NoOpWrapSpan extends CharacterStyle
        implements WrapTogetherSpan
{
    @Override
    public void updateDrawState(TextPaint tp)
    {
        // ignore
    }
}
