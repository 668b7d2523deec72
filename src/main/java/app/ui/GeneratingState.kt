/*
 * Task status with optional progress and remaining time, exposing the remaining time as its
 * timestamp.
 */
package app.ui

data class GeneratingState(
    val percentage: Float?,
    val timeRemaining: Long?
) : TaskKey, TimestampProvider {
    override val timestamp: Long?
        get() = this.timeRemaining

    override fun toString(): String = "Generating(percentage=$percentage, timeRemaining=$timeRemaining)"
}
