/*
 * Bundles quoted post data for nudge-button binding, scenario selection and click tracking.
 */
package app.ui

import java.io.Serializable

data class NudgeBtnQuotedInfo(
  @JvmField val awemeInfo: Serializable?,
  @JvmField val diggType: Int,
  @JvmField val awemeId: String?,
  @JvmField val nudgePageScenario: NudgeScene
)
