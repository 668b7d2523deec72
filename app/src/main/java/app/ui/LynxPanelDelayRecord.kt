/*
 * Holds one panel delay record: conversation, panel type, click and load-start timestamps.
 */
package app.ui

@Suppress("unused")
data class LynxPanelDelayRecord(val conversationId: String, val panelType: String, val clickTimestamp: Long, val loadStartTimestamp: Long, val enterMethod: String?)
