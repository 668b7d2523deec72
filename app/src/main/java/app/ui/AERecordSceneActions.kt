package app.ui

import com.bytedance.bpea.basics.Cert

/**
 * Groups the callbacks the record scene calls for its controls, one field per action or query.
 */
data class AERecordSceneActions(
    val clickDone: () -> Unit,
    /** Start recording. */
    val startRecord: (Cert?, String?) -> Unit,
    val pauseRecord: (Boolean, Int, Cert?, String?) -> Unit,
    val backRecord: (Cert) -> Unit,
    /** Whether a recording is in progress. */
    val isRecording: () -> Boolean,
    val onClickOriginalSoundCheckbox: (Boolean) -> Unit,
    /** Report the current scroll state. */
    val updateScrollState: (ScrollState2) -> Unit
)
