/*
 * Snapshot of goal state: single goal, gift-list info, goal gift ids, and goals per type.
 */
package app.ui

import java.util.HashMap
import java.util.HashSet

data class LiveGoalGift(
    val goalGetInfo: GiftGoal? = null,
    val goalGiftListInfo: GoalGiftListInfo? = null,
    val giftGoalIds: HashSet<Long> = hashSetOf(),
    val goalsByType: HashMap<Int, GiftGoal> = hashMapOf()
)
