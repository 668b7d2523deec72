/*
 * Serializable settings with two integer statuses defaulting to zero and a nullable
 * ScheduleBreakDay list.
 */
package app.ui

import java.io.Serializable

public data class ScheduleBreakSettings(
  public val downTimeStatus: Int = 0,
  public val skipDownTimeStatus: Int = 0,
  public val weekSettings: List<ScheduleBreakDay>? = ArrayList(),
) : Serializable
