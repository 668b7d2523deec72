/*
 * Polls an AI live image-to-video task about once a second while its status is STARTED, stopping
 * as soon as progress reaches 100.
 */
package app.ui

internal suspend fun AiLiveProgressLoop(task: AILiveI2VTask) {
    TraceSection.begin("AILiveI2VTask@dffe.loopRefreshProgress\$1")
    var lastProgress = 0
    while (task.state.status == "STARTED") {
        task.refreshProgress()
        lastProgress = task.state.progress
        // At 100 the loop breaks without waiting another second.
        if (lastProgress >= 100) {
            break
        }
        DelayUtils.delay(1000L)
    }
    TraceSection.end("AILiveI2VTask@dffe.loopRefreshProgress\$1")
}
