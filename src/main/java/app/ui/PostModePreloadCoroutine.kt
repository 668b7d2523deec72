/*
 * A suspending callback that runs only while the photo-mode config is enabled. It waits the
 * configured delay and then installs the photo-mode HTTP priority control at most once, using the
 * shared flag in PreloadUtils. Trace begin and end markers bracket the work.
 */
package app.ui

import com.bytedance.retrofit2.SsHttpCall
import com.ss.android.ugc.aweme.performance.preload.PostModeTaskPreloadComponent
import kotlinx.coroutines.delay

class PostModePreloadCoroutine(val component: PostModeTaskPreloadComponent) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("PostModeTaskPreloadComponent@222.onParentViewCreated\$1\$onStateChange\$2")

        if (!PhotoModeFypConfigHolder.getConfig().enable) {
            // Ending the trace here keeps begin and end paired on the early exit.
            TraceLogger.end("PostModeTaskPreloadComponent@222.onParentViewCreated\$1\$onStateChange\$2")
            return
        }

        delay(PhotoModeFypConfigHolder.getConfig().delayDuration)

        // The config is read again after the delay, so a flag turned off during the wait skips the
        // priority change.
        if (PhotoModeFypConfigHolder.getConfig().enable) {
            if (!PreloadUtils.priorityApplied.getAndSet(true)) {
                SsHttpCall.setPriorityControl(PhotoModeTagPriority)
            }
        }

        TraceLogger.end("PostModeTaskPreloadComponent@222.onParentViewCreated\$1\$onStateChange\$2")
    }
}
