/*
 * Replaces the text only when it is exactly "3500", using the fragment's anchor achievement value
 * turned into a string; every other text passes through unchanged.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment

class AchievementValueReplacer(
  lottieAnimationView: LottieAnimationView,
  private val fragment: EndIncentiveSettlementFragment,
) : CampaignTextProcessor(lottieAnimationView) {
  override fun processText(
      key: String,
      value: String,
  ): String {
    var text = value
    if (value == "3500") {
      text =
          fragment
              .anchorData
              ?.achievementInfo
              ?.value
              .toString()
    }
    return text
  }
}
