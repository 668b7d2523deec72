/*
 * Runs a text-to-audio request on the caller's scope once a target file path is known. A null
 * filePath makes the launched coroutine finish without calling the dispatcher or the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.services.audio.ITTSCallback
import com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TTSServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun TTSServiceFactory.fetchTTSAudioFile(
    filePath: String?,
    text: String,
    source: String?,
    path: String,
    isDefaultVoice: Boolean,
    previewVideo: Boolean,
    callback: ITTSCallback,
    coroutineScope: CoroutineScope,
) {
    // path goes in as the third argument and the non-null filePath as the fourth.
    coroutineScope.launch {
        filePath?.let {
            TextToAudioDispatcher.createTextToAudio(
                text,
                source,
                path,
                it,
                isDefaultVoice,
                previewVideo,
                callback,
            )
        }
    }
}
