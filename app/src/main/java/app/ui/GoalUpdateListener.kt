/*
 * Pairs a gift id with two callbacks, one taking two Long values and one taking none.
 */
package app.ui

data class GoalUpdateListener(
    val giftId: Long,
    val onUpdateProgress: (Long, Long) -> Unit,
    val onGoalRemoved: () -> Unit
)
