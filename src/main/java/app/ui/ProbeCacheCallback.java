/*
 * Upload callback that, on success, launches the cache-clearing coroutine on the io dispatcher, so
 * events already sent are not kept. An error leaves the cache as it was.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ProbeCacheCallback implements UploadCallback5 {
    @Override
    public final void onSuccess() {
        Keva keva = ProbeCacheStore.cacheRepo;
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.ioDispatcher, null, new EventCacheClearCacheCoroutine(null), 2);
    }

    @Override
    public final void onError() {
    }
}
