/*
 * Forwards level, tag and message to the shared IM log API, and drops the entry when no API is
 * available.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi;

public final class ImLogDelegate implements ImLogSink {
	@Override
	public final void log(int i, String str, String str2) {
		IMALogApi.Companion.getClass();
		IMALogApi api = ImLogApiHolder.getApi();
		if (api != null) {
			api.log(i, str, str2);
		}
	}
}
