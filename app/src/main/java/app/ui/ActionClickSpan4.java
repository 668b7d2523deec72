/*
 * Span that runs the stored Kotlin callback on each tap and draws the linked text without an
 * underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 点击时执行回调、不显示下划线的 ClickableSpan。
 */
public final class ActionClickSpan4 extends ClickableSpan {
	public final Function0<Unit> action;

	public ActionClickSpan4(final Function0<Unit> action) {
		this.action = action;
	}

	@Override
	public final void onClick(final View widget) {
		this.action.invoke();
	}

	@Override
	public final void updateDrawState(final TextPaint ds) {
		// Only the underline flag changes; every other paint setting stays as passed in.
		ds.setUnderlineText(false);
	}
}
