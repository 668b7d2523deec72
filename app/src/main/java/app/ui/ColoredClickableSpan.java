/*
 * Text span that draws its text in one fixed color with no underline, and runs a given action when
 * clicked.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColoredClickableSpan extends ClickableSpan {

    public final Function0<Unit> onClickAction;

    public final int color;

    /**
     * The color is applied on every redraw, and the action's return value is ignored.
     */
    public ColoredClickableSpan(int i, Function0 function0) {
        this.onClickAction = function0;
        this.color = i;
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // super runs first so that the color and underline set below override the base link
        // styling.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.onClickAction.invoke();
    }
}
