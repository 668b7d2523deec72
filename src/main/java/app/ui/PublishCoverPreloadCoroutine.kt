/*
 * Preloads the cover algorithm resource, picking the path by switch. When isSmallBachEnabled() is
 * false it loads "tt_time_portal" through AlgoInitFlag; otherwise it runs AlgorithmConfigBachTask.
 * Either Boolean result is returned.
 */
package app.ui

public suspend fun PublishCoverPreLoadTask.runTask(): Boolean {
    TraceSection.begin("PublishCoverPreLoadTask@33ef.runTask\$1")
    val isChecked = if (!SmartCoverBachSwitch.isSmallBachEnabled()) {
        AlgoInitFlag().loadResource("tt_time_portal")
    } else {
        AlgorithmConfigBachTask().execute()
    }
    TraceSection.end("PublishCoverPreLoadTask@33ef.runTask\$1")
    return isChecked
}
