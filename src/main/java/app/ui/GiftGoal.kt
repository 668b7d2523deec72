/*
 * Answers per-gift lookups over a goal's sub-goals, treating a sub-goal as in progress while
 * current is at most target; when subGoals is null every query gives null, false, -1 or an empty
 * list.
 */
package app.ui

data class GiftGoal(
    val goalId: Long,
    private val expireTime: Long,
    private val subGoals: List<GoalProgress>?,
    val challengeType: String?
) {

    fun findUnfinishedSubGoal(): GoalProgress? {
        return this.subGoals?.firstOrNull { it.current <= it.target }
    }

    /**
     * Returns a 1-based position: with sub-goal gift ids [5, 9] and gift 9 in progress, the result
     * is 2; a gift not in progress gives -1.
     */
    fun getSubGoalPosition(giftId: Long): Int {
        return if (!this.isSubGoalInProgress(giftId)) -1 else {
            val subGoalGiftIds = this.subGoals?.map { gift -> gift.giftId }
            val position = subGoalGiftIds?.indexOf(giftId) ?: -1
            if (position != -1) position + 1 else -1
        }
    }

    fun getActiveSubGoals(): List<GoalProgress> {
        return this.subGoals?.filter { subGoal ->
            subGoal.current <= subGoal.target
        } ?: emptyList()
    }

    fun findSubGoal(giftId: Long): GoalProgress? {
        return this.subGoals?.find { it.giftId == giftId }
    }

    fun isSubGoalCompleted(giftId: Long?): Boolean {
        val target = this.subGoals ?: return false
        return target.any { it.giftId == giftId && it.current == it.target }
    }

    fun isSubGoalInProgress(giftId: Long?): Boolean {
        val target = this.subGoals ?: return false
        return target.any { it.giftId == giftId && it.current <= it.target }
    }

    fun isGoalExpiredOrDone(nowTime: Long, giftId: Long?): Boolean {
        val target =
            this.subGoals?.find { it.giftId == giftId && it.current <= it.target } ?: return false
        // expireTime is scaled by 1000 before the comparison, so expireTime 100 counts as expired
        // once nowTime reaches 100000; the found sub-goal has current at most target, so it counts
        // as done only at equality.
        return target.current >= target.target || expireTime * 1000 <= nowTime
    }

    fun isFirstChallengeType(giftId: Long): Boolean {
        // A non-numeric challengeType parses to null and gives false.
        return this.isSubGoalInProgress(giftId) && (this.challengeType?.toIntOrNull() == 1)
    }

    override fun toString(): String {
        return "GoalGetInfo(goalId=$goalId, expireTime=$expireTime, subGoals=$subGoals, challengeType=$challengeType)"
    }

}
