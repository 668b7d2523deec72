/*
 * Event that starts panel initialisation for a room, with optional log details.
 */
package app.ui

data class InitData(val roomId: String, val logData: LogData?) : AutoPostEvent()
