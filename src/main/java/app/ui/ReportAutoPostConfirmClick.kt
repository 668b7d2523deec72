/*
 * Event asking for a confirm click to be reported; both fields may be null.
 */
package app.ui

data class ReportAutoPostConfirmClick(val actionType: String?, val clickPosition: String?) :
  AutoPostEvent()
