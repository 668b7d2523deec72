/*
 * Data-only UI state carrying an optional progress percentage and remaining time.
 */
package app.ui

data class InProgressState3(val percentage: Float?, val timeRemaining: Long?) : SocialAvatarState<Nothing> {
    override fun toString(): String = "InProgress(percentage=$percentage, timeRemaining=$timeRemaining)"
}
