/*
 * Search listener whose data, error, start, completion, item and type callbacks are empty, so
 * search events pass through it without effect. Its working paths are the resource report, which
 * forwards parameters under the constructor's preloadKey, and the preload start, which hands the
 * render results and this listener to PreloadRunner.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander
import kotlin.jvm.internal.AwS113S1000000_3

public class PreloadListener(
    private val preloadKey: String,
    private val isEnabled: Boolean
) : SearchListener3 {

    companion object {
        public const val DEFAULT_TYPE: Int = 0
    }

    public override fun onData(type: Int, data: n, overridden: Boolean) {}

    public override fun onError(
        type: Int,
        message: String,
        code: Int?,
        startTime: Long,
        endTime: Long,
        extra: Long
    ) {}

    public override fun onStart(type: Int, params: n) {}

    public override fun onComplete(
        type: Int,
        key: String,
        code: Int?,
        startTime: Long,
        endTime: Long,
        extra: Long
    ) {}

    public override fun onItems(
        params: n,
        payload: SearchResultState3,
        type: Int,
        overridden: Boolean,
        startTime: Long,
        endTime: Long
    ) {}

    public override fun onItemsLoaded(
        params: n,
        payload: SearchResultState3,
        type: Int,
        overridden: Boolean
    ) {}

    public override fun onFailed(error: Throwable?) {
        val content = StringBuilder().append("Preload handling failed: ").append(error?.message).toString()
    }

    override fun onTypes(type: Int, types: MutableList<String>) {}

    /**
     * Logs the result and hands [params] to [EcomResourceBystander]; failures are ignored.
     */
    fun reportResource(code: Int?, key: String, params: Map<String, Any>) {
        try {
            FetchLogger.log(code, key)
            // The constructor's preloadKey identifies the preload, both null arguments are passed
            // through as they are, and the final argument wraps the key together with 1.
            EcomResourceBystander.instance.preloadResource(
                    params,
                    preloadKey,
                    null,
                    null,
                    AwS113S1000000_3(key, 1)
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Launches [PreloadRunner] for [renderResults] in a new coroutine scope.
     */
    fun startPreload(renderResults: n) {
        // Every call builds a separate IO-dispatched scope, so repeated calls start independent
        // runners, and nothing here keeps or cancels that scope.
        val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.io)
        CoroutineLauncher6.launch(scope, null, null, PreloadRunner(renderResults, this))
    }
}
