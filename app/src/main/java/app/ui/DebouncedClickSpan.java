/*
 * A text span that runs its action on tap but drops taps arriving within 600 ms of the previous
 * one. It draws in a fixed color without underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickSpan extends ClickableSpan {
    public final Function0<Unit> action;
    /**
     * Time of the last tap in epoch milliseconds. Spans given the same ElapsedTime share one
     * debounce window.
     */
    public final ElapsedTime clickTime;
    public final int color;

    public DebouncedClickSpan(ElapsedTime elapsedTime, Function0<Unit> function0, int i) {
        this.clickTime = elapsedTime;
        this.action = function0;
        this.color = i;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.clickTime.element >= 600) {
            this.action.invoke();
        }
        // This is updated on every tap, including dropped ones, so steady tapping stays ignored.
        // Starting from 0, taps at 1000, 1400 and 1900 fire only at 1000, because each later gap
        // is under 600.
        this.clickTime.element = currentTimeMillis;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }
}
