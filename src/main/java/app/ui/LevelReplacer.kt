/*
 * Replaces two fixed placeholder texts with the journey level read from the holder, and the level
 * minus one.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

class LevelReplacer(
  holder: FinishEncourageLiveJourneyHolder,
  lottieAnimationView: LottieAnimationView,
) : CampaignTextProcessor(lottieAnimationView) {
  /**
   * Read once at construction. A missing journey or level gives "0".
   */
  private val level: String =
      (holder.journey?.level ?: 0).toString()
  override fun processText(
      key: String,
      value: String,
  ): String {
    var text = value
    // With level 5, "99" becomes "5" and "98" becomes "4"; with level 0, "98" becomes "-1".
    if (value == "99") {
      text = level
    } else if (value == "98") {
      text =
          (
              CastIntegerProtector
                  .parseInt(level) - 1
          )
              .toString()
    }
    return text
  }
}
