/*
 * Simulates playback for a fake player by ticking in 300 ms steps and pushing progress to the UI
 * listener. When the ticks finish, it fires the completion callbacks, reports the story exit and
 * clears pause state. If looping is on, it restarts from tick 0.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.story.feed.common.collection.component.FakePlayerComponent

class FakePlayerTimer(
    private val startSecond: Int,
    private val endSecond: Int,
    private val component: FakePlayerComponent
) {

    suspend fun run() {
        TraceLogger.begin("FakePlayerComponent@5d5c.startTimer$1")
        var i = startSecond
        // Both ends are inclusive. For example, ticks 0 through 10 give 11 updates about 3.3 s
        // apart in total.
        while (i <= endSecond) {
            component.tickCount = i
            // Progress is a percentage of fakePlayDuration. For example, tick 5 with a duration of
            // 3000 gives 1500 * 100 / 3000 = 50.0.
            component.uiPlayListener?.onPlayProgressChange(i * 300L * 100.0f / component.fakePlayDuration)
            component.uiPlayListener?.onPlayProgressChange(component.currentAid, 300L * i, component.fakePlayDuration)
            DelayHelper2.delay(300L)
            i++
        }
        // playIndex goes up on every completed run. Only the run that brings it to 1 fires the
        // first-time callback.
        if (++component.playIndex == 1) {
            component.uiPlayListener?.onPlayCompletedFirstTime(component.currentAid)
        }
        component.uiPlayListener?.onPlayCompleted(component.currentAid)
        // Report story exit
        val tracker = component.fakePlayCache
        val publisher = component.cacheKey
        val feedParam = component.feedParam
        val duration = component.fakePlayDuration
        // The reported duration includes the time spent paused.
        val totalDuration = duration + component.pauseDuration
        val ability = component.playEnterBehaviorAbility
        val enterSource = if (ability != null) {
            val user = component.currentAweme
            if (user != null) {
                user.authorUid
            }
            component.currentAid
            ability.getEnterSource()
        } else {
            null
        }
        tracker.reportStoryExit(publisher, false, feedParam, totalDuration, enterSource)
        // Reset playback state
        component.pauseTimestamp = 0L
        component.pauseDuration = 0L
        if (component.shouldLoop) {
            // Loop back to beginning
            component.startTimer(0)
        }
        TraceLogger.end("FakePlayerComponent@5d5c.startTimer$1")
    }
}
