/*
 * Goal status that defaults to no ongoing goal and no goal ID.
 */
package app.ui

data class SubscriptionGoalState(
    val hasOnGoingGoal: Boolean = false,
    val goalId: String? = null,
)
