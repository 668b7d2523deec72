/*
 * Holds a lazily created IMCommonFeedBridgeApi; the lookup runs when getApi first reads the value.
 * Callers such as ShareEndEventRunnable null-check the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feed.IMCommonFeedBridgeApi;

public final class CommonFeedBridgeHolder {
    public static final CommonFeedBridgeHolder INSTANCE = new CommonFeedBridgeHolder();
    public static final DeferredValue2<IMCommonFeedBridgeApi> lazyApi = LazyFactory2.lazy(new CommonFeedBridgeApiLoader());

    public static IMCommonFeedBridgeApi getApi() {
        return lazyApi.getValue();
    }
}
