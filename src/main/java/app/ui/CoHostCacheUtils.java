/*
 * Helpers for cached invite-list responses. One chains a cache-saving consumer onto a response
 * observable, and the other labels a response by its source tag.
 */
package app.ui;

import Y.LinkmicConsumer;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.Extra;

import kotlin.text.u;

public final class CoHostCacheUtils {
    public static final ResponseObservable saveCache(ResponseObservable observable, CoHostInviteListRequestParam coHostInviteListRequestParam) {
        CoHostPreloadConfig coHostPreloadConfig = coHostInviteListRequestParam.preloadConfig;
        // Without a preload config there is nothing to save under, so the observable is returned
        // unchanged after logging.
        if (coHostPreloadConfig != null) {
            return observable.chain(new LinkmicConsumer(coHostInviteListRequestParam, coHostPreloadConfig, 45));
        }
        LiveLogger.log("CoHostNetworkCacheObservable", "doCoHostSaveCache, preloadConfig: null");
        return observable;
    }

    public static final <T, R extends Extra> CacheSource getCacheSource(BaseResponse<T, R> baseResponse) {
        // Checks sourceTag against each tag with u.LJJIII in a fixed order, and the first match
        // wins. A tag that matches none of the four counts as a real network response.
        return u.LJJIII(baseResponse.sourceTag, "client_prefix_preload_cache", false) ? CacheSource.PRELOAD_CACHE : u.LJJIII(baseResponse.sourceTag, "client_prefix_click_cache", false) ? CacheSource.CLICK_CACHE : u.LJJIII(baseResponse.sourceTag, "client_prefix_last_cache", false) ? CacheSource.LAST_CACHE : u.LJJIII(baseResponse.sourceTag, "client_prefix_preload_network_hook", false) ? CacheSource.NETWORK_PRELOAD : CacheSource.NETWORK_REAL;
    }
}
