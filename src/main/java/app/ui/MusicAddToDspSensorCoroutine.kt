/*
 * Waits out the mount's delay, then runs its task only if the same post is still the latest one.
 */
package app.ui

private suspend fun runMusicAddToDspCheck(mount: DelayMountTask, assem: AddToMusicAppAssem) {
    TraceLogger.begin("MusicAddToDspButtonConditionSensor@9724.onInit$6\$1")
    DelayHelper2.delay(mount.delayShowTime)
    // If the feed moved to another post during the delay, the task is dropped.
    if (mount.awemeId == assem.videoVM2.state.latestAweme?.value?.aid) {
        mount.task.invoke()
    }
    Unit.also { TraceLogger.end("MusicAddToDspButtonConditionSensor@9724.onInit$6\$1") }
}
