/*
 * Clickable text span that runs its stored action on tap and draws its text bold with no
 * underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrimaryLinkSpan extends ClickableSpan {
    public final Function0<Unit> action;

    public PrimaryLinkSpan(PrimaryLinkAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View widget) {
        action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super.updateDrawState is not called, so the paint keeps its current color rather than
        // taking the link color.
        ds.setFakeBoldText(true);
        ds.setUnderlineText(false);
    }
}
