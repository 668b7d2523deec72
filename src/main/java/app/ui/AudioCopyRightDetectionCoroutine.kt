/*
 * Suspend function object that, given a scope, runs AudioCopyRightDetectionCoroutine2 for the same
 * assem on the background dispatcher between trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class AudioCopyRightDetectionCoroutine(
    public final val callerAssem: PcsCourseVideoEditMainAssem,
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope): Unit {
        TraceEntry.begin("PcsCourseVideoEditMainAssem@baff.startAudioCopyRightDetection$1")
        // withContext suspends until that block finishes, so the end marker follows the background
        // work.
        withContext(CoroutineDispatchers.backgroundDispatcher, AudioCopyRightDetectionCoroutine2(callerAssem))
        TraceEntry.end("PcsCourseVideoEditMainAssem@baff.startAudioCopyRightDetection$1")
    }
}
