/*
 * Clickable span that runs a stored action on click and draws un-underlined text in the color read
 * from a shared holder.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorActionSpan extends ClickableSpanBase {
    public final ColorHolder3 holder;
    public final Function0<Unit> action;

    public ColorActionSpan(ColorHolder3 holder, Function0 action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
        // The holder's color is read on each draw, so a change to it appears at the next redraw
        // without a new span.
        paint.setColor(holder.color);
    }
}
