/*
 * Runs the stop step of instant voice cloning as a suspend extension on the view. It cancels the
 * recording, disables the record fragment's eye, stops recording on the IO dispatcher while timing
 * it, and branches on the returned status. Status 2 may bind the voice and hand the saved speaker
 * info to the panel, then updates the audition file. Any other status shows a mapped toast and
 * restarts recording. The three helper classes each wrap one service call so it can run inside
 * withContext.
 */
package app.ui

import com.ss.android.ugc.aweme.services.audio.VoiceCloneSpeakerInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

// Stops the clone recording and checks its result: on failure shows a message and restarts
// recording, on success binds and saves the cloned voice when needed and finishes the page.
suspend fun InstantVoiceCloneView.recordStopCoroutine() {
    TraceLogger.begin("InstantVoiceCloneView@888c.initFragments\$2\$recordStopClick\$1")
    VopInstantCloneServiceProxy.instance.cancelRecord()
    recordFragment?.run {
        // runCatching keeps a failure in enableEye(false) from aborting the stop, but the later
        // re-enable is not wrapped.
        runCatching { MainThreadRunner.run { enableEye(false) } }
    }
    // stopRecord with duration tracking
    val startMs = System.currentTimeMillis()
    val result = withContext(Dispatchers.IO) {
        RecordStopProcessAudio().getStopRecord()
    }
    // The duration covers only the IO stopRecord call, so a start at 1000 ms and a return at 1350
    // ms gives 350.
    val durationMs = System.currentTimeMillis() - startMs
    // On cancellation the eye stays disabled, and no result or duration is reported.
    if (!coroutineContext.isActive) {
        ToolsLog.info("voice clone stop. canceled")
        TraceLogger.end("InstantVoiceCloneView@888c.initFragments\$2\$recordStopClick\$1")
        return
    }
    recordFragment?.run { MainThreadRunner.run { enableEye(true) } }
    if (result == 2) {
        // SUCCESS branch
        if (shouldBindVoice()) {
            val bindRet = withContext(Dispatchers.IO) {
                RecordStopBindVoice().getBindVoice()
            }
            if (!coroutineContext.isActive) {
                withContext(Dispatchers.IO) {
                    RecordStopClickResult().getIsPrivate()
                }
                ToolsLog.info("voice clone stop. canceled after bind. delete it")
                TraceLogger.end("InstantVoiceCloneView@888c.initFragments\$2\$recordStopClick\$1")
                return
            }
            // A nonzero bind code shows a fixed message, resets the state and reports fail, then
            // still falls through to updateAuditionFile and the duration report with 1.
            if (bindRet != 0) {
                ToastBuilder7(TuxDialogHelper.findActivity(this.context) ?: throw IllegalArgumentException("Required value was null.")).apply {
                    setMessage("save voice Failed")
                    show()
                }
                resetState()
                AgreementTracker.reportResult(sourceScene, "fail")
                AgreementTracker.reportResultDetail(sourceScene, "fail")
            } else {
                // Speaker info is re-read after a successful bind and copied into the service's
                // VoiceCloneSpeakerInfo type for the panel.
                val info = withContext(Dispatchers.IO) {
                    val info = ServiceManager.get().getService(IVopInstantCloneCameraService::class.java).speakerInfo
                    VoiceCloneSpeakerInfo2(isPrivate = info.isPrivate, speakerId = info.speakerId, ttsId = info.ttsId)
                }
                instantClonePanelAbility?.voiceSaved(VoiceCloneSpeakerInfo(info.isPrivate, info.speakerId, info.ttsId))
                AgreementTracker.reportResult(sourceScene, "success")
                AgreementTracker.reportResultDetail(sourceScene, "success")
            }
        }
        // This runs for every status 2, whether or not binding was needed.
        updateAuditionFile("finish_page")
        AgreementTracker.reportDuration(1, durationMs, "")
    } else {
        // FAILURE branch — map stopRecord result to toast string, restart recording
        val toastMsg = when (result) {
            1 -> context.getString(R.string.yo_)
            4 -> context.getString(R.string.yoc)
            3 -> context.getString(R.string.yoa)
            else -> context.getString(R.string.yod)
        }
        ToastBuilder7(TuxDialogHelper.findActivity(context) ?: throw IllegalArgumentException("Required value was null.")).apply {
            setMessage(toastMsg)
            show()
        }
        // Recording restarts only when recordFragment is non-null, and the raw code is reported as
        // text, such as "4".
        recordFragment?.startRecording()
        AgreementTracker.reportDuration(0, durationMs, result.toString())
    }
    TraceLogger.end("InstantVoiceCloneView@888c.initFragments\$2\$recordStopClick\$1")
}

/** Stops the recording and returns its status. */
private class RecordStopProcessAudio {
    /** Returns the stopRecord status; 2 means success. */
    fun getStopRecord(): Int {
        val svc = ServiceManager.get().getService(IVopInstantCloneCameraService::class.java)
        return svc.stopRecord(
            null,
            SourceAudioSource.NORMAL,
            null,
        )
    }
}

/** Binds the recorded voice and returns the result code; 0 means success. */
private class RecordStopBindVoice {
    fun getBindVoice(): Int = ServiceManager.get()
        .getService(IVopInstantCloneCameraService::class.java)
        .bindVoice()
}

/** Reads whether the bound voice is private. */
private class RecordStopClickResult {
    fun getIsPrivate(): Boolean? = ServiceManager.get()
        .getService(IVopInstantCloneCameraService::class.java)
        .speakerInfo.isPrivate
}
