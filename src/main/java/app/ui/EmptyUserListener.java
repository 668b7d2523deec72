/*
 * Implements UserListener without reacting to init, teardown or user updates. Its state holder is
 * created once with a SharerState2 built from 0, and none of its own methods change it.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.ss.android.ugc.aweme.profile.model.User;

public final class EmptyUserListener implements UserListener {
	public final MutableState state = StateFlowSymbols.of(new SharerState2(0));

	@Override
	public final void deInit() {
	}

	@Override
	public final void init(Context context, Uri uri) {
	}

	@Override
	public final ValueState<SharerState2> getStateFlow() {
		return this.state;
	}

	@Override
	public final void onUserUpdate(User user) {
	}
}
