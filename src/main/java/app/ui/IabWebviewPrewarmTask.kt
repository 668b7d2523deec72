/*
 * Groups the webview pre-warm for one in-app browser business into a composite task. Its children
 * are a Spark webview warm task, which stores its created context in sparkContext, and a webview
 * setting task. The THIRD type marks it third-party and picks the tag suffix.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.PreWarmAdSparkHybridContext

internal class IabWebviewPrewarmTask(
    val bizName: String,
    override val type: PreWarmType,
    val statusReporter: (String) -> Unit
) : CompositeTask() {

    var sparkContext: PreWarmAdSparkHybridContext? = null

    val isThirdWeb = type == PreWarmType.THIRD

    override val tag: String = if (isThirdWeb) {
        "IABPreWarm_webview_3p"
    } else {
        "IABPreWarm_webview_1p"
    }

    val webviewWarmTask = SparkWebviewWarmTask(this)

    override val childTasks: List<PreWarmTask> by lazyFast {
        listOf(
            webviewWarmTask,
            IabWebviewSettingTask(),

        )
    }

    override fun toString(): String {
        // State is queried with a fresh default PreWarmContext, so only the default flags apply.
        return "IABWebviewTask($tag, status=${state(PreWarmContext())} sparkContext=$sparkContext, isThirdWeb=$isThirdWeb)"
    }
}
