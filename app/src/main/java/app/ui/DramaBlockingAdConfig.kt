/*
 * Holds toast and countdown texts plus a countdown duration, with no Aweme.
 */
package app.ui

data class DramaBlockingAdConfig(
    val toast: String,
    val countdownText: String,
    val countdownFinishedText: String,
    val countdownDuration: Int
)
