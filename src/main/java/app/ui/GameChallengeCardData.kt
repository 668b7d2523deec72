/*
 * Holds one game-challenge card row and adjusts list diffing: rows whose templates share a task id
 * count as the same item, and content equality can also compare a group-shot hide flag kept in the
 * message's local extras.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate

data class GameChallengeCardData(
    val indexOfTaskId: Long?,
    override val template: GameChallengeCardTemplate,
    val gameChallengeFakeCreateMsgData: GameChallengeFakeCreateMsgData?,
    val hideCard: Boolean,
    val skeletonLayoutData: SkeletonLayoutData
) : BaseCardData<GameChallengeCardTemplate>(template, hideCard) {

    override fun layoutData(): SkeletonLayoutData? = skeletonLayoutData

    override fun areItemTheSame(other: DiffItem): Boolean {
        // A match on taskId wins before DiffUtils is consulted.
        if (template.taskId == (other as? GameChallengeCardData)?.template?.taskId) {
            return true
        }
        return DiffUtils.areItemTheSame(this, other)
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other !is GameChallengeCardData) return other == this
        // Unless the gate is on, the group-shot hide flag of both messages must match as well
        return if (ExperimentGate.isEnabled())
            // With the gate off, two cards with equal fields but different hide flags, for example
            // one with the flag set and one without, compare unequal, so the row is rebound.
            other == this
        else
            other == this && skeletonLayoutData.messageItem.message.localExt["local_ext_group_shot_hide_card"] ==
                    messageOf(other).localExt["local_ext_group_shot_hide_card"]
    }
}
