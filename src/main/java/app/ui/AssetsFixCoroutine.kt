/*
 * Runs assetsFixTask with the holder, asset manager and runnable on the IO dispatcher, suspending
 * the caller until it finishes, all inside one trace section.
 */
package app.ui

import android.content.res.AssetManager
import kotlinx.coroutines.withContext

internal suspend fun assetsFixCoroutine(
    holder: BooleanHolder,
    manager: AssetManager,
    runnable: Runnable,
) {
    TraceSection.begin("CookieManagerOptHelper@8555.checkAndFixAssetsInMainThread\$1\$1")
    withContext(IoDispatcherHolder.ioDispatcher) {
        assetsFixTask(holder, manager, runnable)
    }
    TraceSection.end("CookieManagerOptHelper@8555.checkAndFixAssetsInMainThread\$1\$1")
}
