/*
 * Fetches speech audio for one entry of a multi-track batch on the IO dispatcher under the
 * fragment's lifecycle scope. It reports through a TtsDownloadCallback that carries the track
 * list, the entry's index and the shared audioList. Preloading depends on whether path equals
 * "Vop".
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editorpro.tts.TTSFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun TTSFragment.fetchMultiAudio(
    speakerId: String,
    text: String,
    source: String?,
    path: String,
    track: ArrayList<NLETrackSlot>,
    dataLoadStartTime: NLETrackSlot?,
    index: Int,
    audioList: ArrayList<TrackAudioInfo>,
    scope: CoroutineExceptionHandler,
) {
    // The launch uses the fragment's own exceptionHandler. The scope parameter is only forwarded
    // to the callback.
    this.lifecycleScope.launch(exceptionHandler) {
        withContext(Dispatchers.IO) {
            // Without an edit model or creative info, nothing is fetched and no callback is
            // created.
            mEditModel?.let {
                it.creativeInfo?.let { creativeInfo ->
                    // speaker mode 1 needs the audio SDK handler set up before fetching
                    if (TtsProcessHelper.getSpeakerMode(speakerId) == 1) {
                        mTTSService?.initAudioSDKHandler(creativeInfo)
                    }
                    // Preload is on only when path matches "Vop" exactly, case-sensitively.
                    // dataLoadStartTime is an optional track slot here and is forwarded unchanged.
                    mTTSService?.fetchTTSAudioFile(
                        text,
                        speakerId,
                        source,
                        creativeInfo,
                        path == "Vop",
                        false,
                        TtsDownloadCallback(
                            this@fetchMultiAudio,
                            track,
                            dataLoadStartTime,
                            source,
                            text,
                            speakerId,
                            index,
                            audioList,
                            scope,
                            path,
                        ),
                    )
                }
            }
        }
    }
}
