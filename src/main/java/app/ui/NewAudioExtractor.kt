package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.coroutineScope

suspend fun runNewAudioExtraction(nleModel: NLEModel, model: VideoPublishEditModel): String {
    val audioSegments = coroutineScope { extractAudioSegmentList(nleModel) }

    val outputFile = ServiceLocator.get().infrastructureService().pathService.getOrCreateFile(
        model.creativeInfo,
        CreativeDirectoryType.AUDIO_COPYRIGHT_DETECT,
        "originalAudio.wav",
        true
    )

    val result = TEVideoUtils.concat(audioSegments.toTypedArray(), outputFile.path)
    // A nonzero concat result yields an empty string instead of an exception, so callers must
    // check for empty.
    return if (result == 0) outputFile.path else ""
}
