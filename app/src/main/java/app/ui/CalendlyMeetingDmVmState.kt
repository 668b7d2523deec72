/*
 * View state holding a load status that starts as loading and an untyped payload.
 */
package app.ui

data class CalendlyMeetingDmVMState(
    val loadStatus: LoadStatus = LoadStatus.IS_LOADING,
    val payload: Any? = null
) : ViewState
