/*
 * Singleton composite task for pre-warming a plain webview. It holds the shared webview and
 * progress flags that its child tasks and callers update. The pre-create and PreWarmTaskB children
 * are always present; the JS evaluation child is added only when extra-create type 2 is enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmExperiment
import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmExperiment.IABExtraCreateWebviewConfig

internal object PureWebviewPreWarmTask : CompositeTask() {

    override val tag: String = "IABPreWarm_pure_webview"

    var preWarmWebView: PreWarmWebView? = null
    var hasPreCreateWebview = false
    var hasLoadUrl = false
    var lastPreCreateTime = 0L
    var hasEvalJs = false

    val preCreateWebviewTask = PreCreateWebviewTask()
    val preWarmTaskB = PreWarmTaskB()
    val evalJsTask = EvalJsTask()

    /**
     * Both type checks need enable, a positive interval and an exact type match; a missing config
     * gives false.
     */
    fun isExtraCreateType2Enabled() =
        LandPageWarmExperiment.current().extraCreateWebviewConfig?.let {
            it.enable && it.interval > 0L && (it.type == 2)
        } ?: false

    fun isExtraCreateType1Enabled() =
        LandPageWarmExperiment.current().extraCreateWebviewConfig?.let {
            it.enable && it.interval > 0L && (it.type == 1)
        } ?: false

    /**
     * A null ea list means no restriction and returns true; an empty list returns false. Otherwise
     * the result is true when some aweme id number equals an entry.
     */
    fun IABExtraCreateWebviewConfig.containsAnyExperimentId(awemeList: List<AdAwemeInfo>): Boolean {
        return this.ea?.any { experimentId ->
            awemeList.any { aweme ->
                aweme.awemeIdNumber == experimentId
            }
        } ?: true
    }

    /**
     * The type 2 flag is read when this list is built, not on each access.
     */
    override val childTasks: List<PreWarmTask> by lazyFast {
        val childTasks = mutableListOf<PreWarmTask>(preCreateWebviewTask, preWarmTaskB)
        if (isExtraCreateType2Enabled()) {
            childTasks.add(evalJsTask)
        }

        childTasks
    }

    override fun toString(): String {
        return "IABPreWarmPureWebviewTask(hasPreCreateWebview=$hasPreCreateWebview, hasLoadUrl=$hasLoadUrl)"
    }
}
