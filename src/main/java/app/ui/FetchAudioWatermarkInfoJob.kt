/*
 * Fetches two creator infos at the same time in the given scope, then merges them and reports the
 * merged watermark info through a callback. The primary and secondary tag lists drive separate
 * fetch jobs. Their results meet in a combine job run on the IO dispatcher, together with the
 * shared holders, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.services.audio.AudioWatermarkInfo
import com.ss.android.ugc.aweme.services.audio.TtsCreatorInfo
import com.ss.android.ugc.aweme.services.audio.VcCreatorInfo
import com.ss.android.ugc.gamora.editor.audioservice.service.watermark.AudioWatermarkServiceImpl
import coroutines.CoroutineScope
import coroutines.async
import coroutines.withContext

class FetchAudioWatermarkInfoJob(
    private val impl: AudioWatermarkServiceImpl,
    private val primaryTags: List<String>,
    private val secondaryTags: List<String>,
    private val flag: BooleanHolder,
    private val ttsInfo: ValueBox<List<String>>,
    private val ttsCreatorIds: ValueBox<List<String>>,
    private val viewModel: ValueBox<String>,
    private val callback: (AudioWatermarkInfo) -> Unit,
) {
    suspend fun execute(scope: CoroutineScope) {
        TraceSection.begin("AudioWatermarkServiceImpl@9fc7.fetchAudioWatermarkInfo$1")
        // Both creator infos are requested in parallel before they are combined.
        val primary = scope.async { FetchPrimaryWatermarksJob(impl, primaryTags).execute() }
        val secondary = scope.async { FetchSecondaryWatermarksJob(impl, secondaryTags).execute() }
        // Both deferreds are already running, so awaiting primary first does not delay secondary.
        // A failure in either is rethrown by await, and the combine step is then never reached.
        val info: TtsCreatorInfo = primary.await()
        val vcInfo: VcCreatorInfo = secondary.await()
        val mainDispatcher = Dispatchers2.mainDispatcher
        val dispatcher = IoDispatcher.dispatcher
        withContext(dispatcher) {
            CombineWatermarkResultJob(info, vcInfo, flag, ttsInfo, ttsCreatorIds, viewModel, callback).execute()
        }
        TraceSection.end("AudioWatermarkServiceImpl@9fc7.fetchAudioWatermarkInfo$1")
    }
}
