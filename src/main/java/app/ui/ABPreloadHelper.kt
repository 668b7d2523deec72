package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AFwS178S0000000_4

object ABPreloadHelper {
    @JvmStatic
    var preloadEnabled = false

    val scope: DeferredValue2<CoroutineScope2> =
        LazyFactory2.lazy(AFwS175S0000000_1.`get$arr$`(226))

    var started = false

    const val batchSize = 10

    val preloadTasks: DeferredValue2<ArrayList<out Any>> =
        LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(2928))

    @JvmStatic
    fun preloadForSearchLaunch() {
        if (started) {
            return
        }
        started = true
        System.currentTimeMillis()
        CoroutineLauncher6.launch(
            scope.value,
            block = PreloadForSearchLaunch()::run
        )
    }

    fun preloadOnLaunch() {
        if (PreloadYieldState.pending) {
            PreloadYieldState.pending = false
            val delayMs = SettingsManager2.getPrimaryProvider()
                .getInt(31744, 0, "preload_yield_shoot_opt_exp", true)
            if (delayMs > 0) {
                ViewUtils5.postDelayed(
                    delayMs,
                    PreloadYieldState.delay,
                    PreloadCallback(
                        this,
                        "com.ss.android.ugc.aweme.search.performance.core.model.ABPreloadHelper",
                        "preloadForSearchLaunch"
                    )
                )
                return
            }
        }
        preloadForSearchLaunch()
    }
}
