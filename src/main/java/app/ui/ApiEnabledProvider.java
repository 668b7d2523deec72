/*
 * Supplies the enabled flag that ImLogger computes lazily: it asks the cached IM log API and
 * reports true when no API is available.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi;

import kotlin.jvm.functions.Function0;

public final class ApiEnabledProvider extends LambdaBase implements Function0 {
	public ApiEnabledProvider() {
		super(0);
	}

	@Override
	public final Object invoke() {
		IMALogApi.Companion.getClass();
		IMALogApi api = ImLogApiHolder.getApi();
		return api != null ? api.isEnabled() : true;
	}
}
