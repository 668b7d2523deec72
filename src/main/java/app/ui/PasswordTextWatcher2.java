/*
 * Text watcher that holds a create-password fragment and responds only after the text changes,
 * skipping null text.
 */
package app.ui;

import android.text.Editable;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CreatePasswordFragment;

public final class PasswordTextWatcher2 extends EmptyTextWatcher2 {

	public final CreatePasswordFragment fragment;

	public PasswordTextWatcher2(CreatePasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (editable != null) {
			editable.length();
		}
	}
}
