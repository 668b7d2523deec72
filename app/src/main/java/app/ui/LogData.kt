/*
 * Carries the entry and room details attached to the panel's log events.
 */
package app.ui

data class LogData(
  val enterMethod: String,
  val roomId: String,
  val anchorId: String,
  val liveType: String,
  val enterFromPage: String = "liveroom_page",
)
