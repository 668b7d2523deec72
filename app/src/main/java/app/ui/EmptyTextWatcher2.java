/*
 * Text watcher base whose before-change and on-change callbacks are final no-ops, so subclasses
 * implement only afterTextChanged.
 */
package app.ui;

import android.text.TextWatcher;

public abstract class EmptyTextWatcher2 implements TextWatcher {

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
}
