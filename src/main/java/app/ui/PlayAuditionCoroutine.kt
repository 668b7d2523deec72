/*
 * Plays a text record in the cloned voice from inside a coroutine. It prepares the callback,
 * sometimes points the audition output at a fresh temp directory, and initializes the audio
 * handler with that path. It then reads the speaker info and starts playback with the speaker's
 * ttsId. Cancellation is checked before and after the read, and either early exit calls onStop and
 * closes the trace span opened at entry.
 */
package app.ui

import com.ss.android.ugc.aweme.services.audio.PlayAuditionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Prepares the audition player, loads the cloned speaker info and plays [record] with the cloned voice.
// Stops the callback when the coroutine is no longer active.
suspend fun CoroutineScope.playAuditionCoroutine(
    cb: PlayAuditionCallback,
    view: InstantVoiceCloneView,
    record: String?
) {
    TraceLogger.begin("InstantVoiceCloneView@888c.initFragments\$2\$playAudition\$1")
    cb.oPrepare()
    if (!isActive) {
        cb.onStop()
        TraceLogger.end("InstantVoiceCloneView@888c.initFragments\$2\$playAudition\$1")
        return
    }
    if (view.canEditVoice()) {
        val requestId = GetTempPathExecutor.generate()
        val localFile = LocalFile(requestId)
        // The path stored is the temp file's parent directory, or null when it has none.
        view.auditionFilePath = localFile.parentFile?.absolutePath
    }
    view.vopInstantCloneCameraService.initAudioSDKHandler(view.auditionFilePath)
    // NonCancellable lets the service read finish even if the scope is cancelled meanwhile, and
    // the isActive check below decides whether its result is used.
    val speakerInfo = withContext(Dispatchers.IO + NonCancellable) {
        PlayAuditionSpeakerInfo()
    }
    if (!isActive) {
        cb.onStop()
        TraceLogger.end("InstantVoiceCloneView@888c.initFragments\$2\$playAudition\$1")
        return
    }
    // When speakerInfo or its ttsId is null, nothing is played and this function never calls
    // onStop.
    speakerInfo?.ttsId?.let { id ->
        view.vopInstantCloneCameraService.playAudition(record, id, id, cb)
    }
    TraceLogger.end("InstantVoiceCloneView@888c.initFragments\$2\$playAudition\$1")
}

/** Loads the speaker info of the cloned voice. */
private fun PlayAuditionSpeakerInfo(): VoiceCloneSpeakerInfo2? {
    val info = ServiceManager.get().getService(IVopInstantCloneCameraService::class.java)
        .speakerInfo
    return VoiceCloneSpeakerInfo2(isPrivate = info.isPrivate, speakerId = info.speakerId, ttsId = info.ttsId)
}
