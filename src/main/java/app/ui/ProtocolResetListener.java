/*
 * On every account callback, whatever its arguments, the shared INSTANCE clears
 * LongPressConfigHelper's cached protocol.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class ProtocolResetListener implements AccountListener2 {
	
	public static final ProtocolResetListener INSTANCE = new ProtocolResetListener ();
	
	@Override
	public void onAccountResult(int i, boolean z, int i2, User user) {
		LongPressConfigHelper longPressConfigHelper = LongPressConfigHelper.INSTANCE;
		longPressConfigHelper.getClass ();
		LongPressConfigHelper.cachedProtocol = null;
	}
}
