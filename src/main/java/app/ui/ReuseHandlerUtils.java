package app.ui;

import com.ss.android.ugc.aweme.ecommerce.network.EcLynxNetReuseHandler;
import com.ss.android.ugc.aweme.ecommerce.network.config.EcLynxNetReuseConfig;

/**
 * Helpers for the reuse cache kept by EcLynxNetReuseHandler. One launches an asynchronous expiry
 * sweep, and the other finishes one key.
 */
public final class ReuseHandlerUtils {
    public static void asyncCheckExpired() {
        // Each call launches a new ExpiredCheckContinuation in the handler's coroutine scope.
        CoroutineLauncher6.launch(EcLynxNetReuseHandler.coroutineScope, null, null, new ExpiredCheckContinuation(null), 3);
    }

    public static void handleFinished(String key) {
        try {
            EcLynxNetReuseConfig.instance.getClass();
            // The configuration model for the key decides whether its cache entry may be reused.
            EcLynxNetReuseConfig.EcLynxNetReuseConfigModel model = EcLynxNetReuseConfig.findModelForKey(key);
            // A key marked useOnlyOnce is dropped right after it finishes, so it cannot be served
            // again.
            if (model != null && model.useOnlyOnce) {
                EcLynxNetReuseHandler.reuseCache.cache.removeKey(key);
            }
        } finally {
            // The finally block schedules the expiry sweep and reports the finish even when the
            // config lookup throws.
            asyncCheckExpired();
            EcLynxNetReuseHandler.reporter.reportFinished(key);
        }
    }
}
