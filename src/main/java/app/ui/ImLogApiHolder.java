/*
 * Keeps one IMALogApi that ImLogApiFactory builds lazily on the first getApi call; callers still
 * check for null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi;

public final class ImLogApiHolder {
	public static final ImLogApiHolder INSTANCE = new ImLogApiHolder();
	public static final DeferredValue2<IMALogApi> apiLazy = LazyFactory2.lazy(new ImLogApiFactory());

	public static IMALogApi getApi() {
		return apiLazy.getValue();
	}
}
