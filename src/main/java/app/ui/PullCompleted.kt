/*
 * MessageSyncEvent recording a pull's outcome, duration in milliseconds, message count, and
 * optional trigger parameters and error code.
 */
package app.ui

public data class PullCompleted(
  public val inbox: Int,
  public val reason: Int,
  public val success: Boolean,
  public val durationMs: Long,
  public val messageCount: Int,
  public val triggerParams: Map<String, Any>?,
  public val errorCode: Int?,
) : MessageSyncEvent
