/*
 * Immutable record of one playbook step with its cue texts and trace information.
 */
package app.ui

data class PlaybookStepBizData(
    val title: String,
    val stepIndex: Int,
    val description: String,
    val cueTitle: String,
    val cueDesc: String,
    val traceInfo: TraceInfo3
)
