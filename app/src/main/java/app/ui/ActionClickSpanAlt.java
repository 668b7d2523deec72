/*
 * Clickable span whose tap invokes the action given at construction. Drawing only turns off the
 * underline and leaves the rest of the paint unchanged.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickSpanAlt extends ClickableSpan {
	public final Function0<Unit> action;

	public ActionClickSpanAlt(final Function0<Unit> action) {
		this.action = action;
	}

	@Override
	public final void onClick(View widget) {
		action.invoke();
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		ds.setUnderlineText(false);
	}
}
