/*
 * Runnable that asks the input method service to show the soft keyboard for its stored view,
 * inside a named trace section; any thrown error propagates unless ExceptionFilter says to ignore
 * it.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {

	public final View view;

	public ShowKeyboardRunnable(View view) {
		this.view = view;
	}

	@Override
	public final void run() {
		TraceSection.begin("ViewUtils@55ad.requestFocusAndShowKeyboard$1");
		try {
			Object imm = ViewUtils2.getSystemService(view.getContext(), "input_method");
			((InputMethodManager) imm).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		} catch (Throwable e) {
			if (!ExceptionFilter.shouldIgnore(e)) {
				throw e;
			}
		}
		TraceSection.end("ViewUtils@55ad.requestFocusAndShowKeyboard$1");
	}
}
