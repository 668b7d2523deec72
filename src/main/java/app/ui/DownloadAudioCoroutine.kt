/*
 * Fetches speech audio for one speaker and text on the IO dispatcher, tied to the fragment's
 * lifecycle, and routes the outcome to a FragmentTtsCallback. Three start timestamps are taken
 * before the request and handed to that callback. Nothing is fetched when the edit model or its
 * creative info is null.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.gamora.editorpro.tts.TTSFragment
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun TTSFragment.downloadAudio(
    speakerId: String,
    text: String,
    from: String?,
    usePreload: Boolean,
    provideType: Int,
    previewIdx: Int,
    downloadState: DownloadAudioState,
) {
    // lifecycleScope cancels this work when the fragment's lifecycle ends. Uncaught failures go to
    // the fragment's exceptionHandler.
    lifecycleScope.launch(exceptionHandler) {
        withContext(Dispatchers.IO) {
            // startTime and dataLoadStartTime are wrapped in LongRef so the callback receives the
            // same mutable holder, while callStartTime is passed as a plain Long.
            val startTime = LongRef()
            startTime.element = System.currentTimeMillis()
            val callStartTime = System.currentTimeMillis()
            val dataLoadStartTime = LongRef()
            dataLoadStartTime.element = System.currentTimeMillis()
            mEditModel?.let {
                it.creativeInfo?.let { creativeInfo ->
                    // speaker mode 1 needs the audio SDK handler set up before fetching
                    if (TtsProcessHelper.getSpeakerMode(speakerId) == 1) {
                        mTTSService?.initAudioSDKHandler(creativeInfo)
                    }
                    // Passes true as the sixth argument where fetchMultiAudio passes false. The
                    // request is skipped without notice if mTTSService is null.
                    mTTSService?.fetchTTSAudioFile(
                        text,
                        speakerId,
                        from,
                        creativeInfo,
                        usePreload,
                        true,
                        FragmentTtsCallback(
                            this@downloadAudio,
                            provideType,
                            from,
                            text,
                            speakerId,
                            previewIdx,
                            startTime,
                            callStartTime,
                            dataLoadStartTime,
                            downloadState,
                        ),
                    )
                }
            }
        }
    }
}
