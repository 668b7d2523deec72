/*
 * Pairs a string key with a load stage for one event.
 */
package app.ui

data class MultiGuestMonitorExternalEventInfo(val key: String, val type: LoadStage)
