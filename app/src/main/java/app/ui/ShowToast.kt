/*
 * Event carrying a toast's message text together with its message id.
 */
package app.ui

data class ShowToast(val msg: String, val msgId: String) : KaraokeEvent()
