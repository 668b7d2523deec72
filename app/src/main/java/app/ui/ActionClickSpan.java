/*
 * A text span that runs a stored action when tapped. It keeps the default link styling except for
 * the underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickSpan extends ClickableSpan {
    public final Function0<Unit> action;

    public ActionClickSpan(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // This runs after super, so the link color that super applies stays and the underline it
        // adds is removed.
        textPaint.setUnderlineText(false);
    }
}
