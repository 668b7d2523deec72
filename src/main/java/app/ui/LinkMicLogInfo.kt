/*
 * Holds one log line's tag, level, message and monitoring key-value parameters.
 */
package app.ui

data class LinkMicLogInfo(val tag:String, val level: LogLevel10, val message:String, val monitorParams:Map<String, String>) {
}
