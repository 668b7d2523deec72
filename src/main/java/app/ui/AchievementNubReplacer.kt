/*
 * Replaces the text for the key "achievement nub" with the reward view's first achievement task
 * progress, as a whole number; every other key keeps its text.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

import alrelin.api.anchor_data.FinishEncourageTask

class AchievementNubReplacer(
  lottieAnimationView: LottieAnimationView,
  private val rewardView: AchievementRewardView,
) : CampaignTextProcessor(lottieAnimationView) {
  override fun processText(
      key: String,
      value: String,
  ): String {
    var text = value
    if (key == "achievement nub") {
      val achievement = rewardView.achievement
      // Only the task at index 0 of the achievement's task list is used, and only when it is a
      // FinishEncourageTask.
      val task =
          achievement?.let { ListProtector.get(it.taskList, 0) }
              as? FinishEncourageTask
      val progress = task?.progress?.toInt()
      text = progress.toString()
    }
    return text
  }
}
