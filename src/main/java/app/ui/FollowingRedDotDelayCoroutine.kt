/*
 * Waits for the delay set in the FollowingRedDotJankFixExp config, then launches DelayedRedDotTask
 * on IoDispatcher, all between trace begin and end.
 */
package app.ui

import com.ss.android.ugc.aweme.cache.FollowingRedDotJankFixExp

suspend fun FollowingRedDotDelayCoroutine() {
    TraceLogger.begin("FollowingFeedAssem@e42c.listener\$2\$1\$onStateChange\$4")
    // The config's delay is converted to Long before being passed to the delay call.
    DelayHelper2.delay((FollowingRedDotJankFixExp.configLazy.value as FollowingRedDotJankFixExp.Config).getDelay().toLong())
    with(CoroutineLauncher6.INSTANCE) {
        launch(IoDispatcher.INSTANCE) {
            DelayedRedDotTask()
        }
    }
    TraceLogger.end("FollowingFeedAssem@e42c.listener\$2\$1\$onStateChange\$4")
}
