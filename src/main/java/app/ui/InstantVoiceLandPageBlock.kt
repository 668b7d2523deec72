/*
 * Reads the current voice state on the default dispatcher and switches the audition page to match
 * it.
 */
package app.ui

import com.mammon.audiosdk.enums.SAMICoreVopState

suspend fun InstantVoiceLandPageBlock(view: InstantVoiceCloneView, skipRecordWait: Boolean) {
    TraceSection.begin("InstantVoiceCloneView@888c.landPageByCurrentState$1")
    val stateResult = withContext(Dispatchers2.defaultDispatcher) { LandPageStateProbe() }
    // The probe's result must be a Number, or this cast throws.
    val voiceState = (stateResult as Number).toInt()
    if (voiceState == SAMICoreVopState.AGREEING.getValue()) {
        view.updateAuditionFile("agreement_page")
    } else if (voiceState == SAMICoreVopState.RECORDING.getValue()) {
        // A true flag skips the extra recording-state step before the record page is shown.
        if (!skipRecordWait) {
            withContext(Dispatchers2.defaultDispatcher) { LandPageStateCoroutine() }
        }
        view.updateAuditionFile("record_page")
    } else if (voiceState == SAMICoreVopState.COMPLETED.getValue()) {
        // Any other state value leaves the page unchanged.
        view.updateAuditionFile("finish_page")
    }
    TraceSection.end("InstantVoiceCloneView@888c.landPageByCurrentState$1")
}
