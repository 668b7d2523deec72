/*
 * Holds the settings for a countdown ad tied to an optional Aweme: a duration, a toast and the
 * texts shown during and after the countdown.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class DramaBlockAdConfig(
    val countdownDuration: Int,
    val aweme: Aweme?,
    val toast: String,
    val countdownText: String,
    val countdownFinishedText: String
) {
    // hashCode and toString list the fields in a different order than the constructor
    override fun hashCode(): Int {
        // Folds aweme (0 when null), toast, countdownText and countdownFinishedText, then
        // countdownDuration, multiplying by 31 before each addition. Int overflow wraps silently.
        return ((((aweme?.hashCode() ?: 0) * 31 + toast.hashCode()) * 31 + countdownText.hashCode()) * 31 +
            countdownFinishedText.hashCode()) * 31 + countdownDuration
    }

    override fun toString(): String {
        return "DramaBlockAdConfig(aweme=" + aweme + ", toast=" + toast + ", countdownText=" + countdownText +
            ", countdownFinishedText=" + countdownFinishedText + ", countdownDuration=" + countdownDuration + ")"
    }
}
