/*
 * Decides how an asset-load callback is run, either through AssetsFixCoroutine or by a direct
 * check against the application's own AssetManager, and returns the outcome as a Boolean.
 */
package app.ui

import android.content.res.AssetManager

import kotlinx.coroutines.runBlocking

public object AssetLoadHelper {

    const val DEFAULT_FLAGS = 0

    @JvmStatic
    fun invokeBuilder(context: AssetManager, callback: AssetLoadCallback): Boolean {
        val result = BooleanHolder()
        if (AssetCompatFlags.coroutineLoadEnabled.value) {
            // Any exception from the coroutine path is swallowed, and the method then returns
            // whatever value result already holds.
            runCatching {
                // runBlocking blocks the calling thread until AssetsFixCoroutine returns.
                runBlocking {
                    AssetsFixCoroutine.run(result, context, callback)
                }
            }
        } else {
            result.element = loadAssetsSafely(context, callback)
        }
        return result.element
    }

    /**
     * Runs [runnable] only when [manager] is the application's own asset manager;
     * returns whether it ran without throwing.
     */
    @JvmStatic
    fun loadAssetsSafely(manager: AssetManager, runnable: Runnable): Boolean =
        ApplicationProvider.getApplication().getAssets() == manager &&
            runCatching { runnable.run() }.isSuccess
}
