/*
 * Builds the output file path from the creative info and the request fields, then dispatches the
 * text-to-audio request on the caller's scope. Unlike the overload that takes a filePath, this one
 * always reaches the dispatcher once its coroutine runs.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.services.audio.ITTSCallback
import com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TTSServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun TTSServiceFactory.fetchTTSAudioFile(
    text: String,
    source: String?,
    path: String,
    creativeInfo: CreativeInfo,
    isDefaultVoice: Boolean,
    previewVideo: Boolean,
    callback: ITTSCallback,
    coroutineScope: CoroutineScope,
) {
    // Only path is passed through FileNameEncoder. A null source is interpolated as the text
    // "null" in the file name.
    coroutineScope.launch {
        // the audio file lives in the creative's folder, named after the request
        val filePath = CreativeFilePaths.getFilePath(
            creativeInfo,
            "$text$source${FileNameEncoder.encode(path)}",
        )
        TextToAudioDispatcher.createTextToAudio(
            text,
            source,
            path,
            filePath,
            isDefaultVoice,
            previewVideo,
            callback,
        )
    }
}
