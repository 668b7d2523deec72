/*
 * Pairs an optional feed GuessWidget with its GuessWidgetPhase as a value object whose equality
 * and hash cover both fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.live.GuessWidget

class FeedGuessWidgetStatus(val widget: GuessWidget?, val status: GuessWidgetPhase) {

    override fun toString(): String = "UserGuessingWidgetStatus(widget=" + widget + ", status=" + status + ")"

    /**
     * A null widget contributes 0, leaving just the status hash.
     */
    override fun hashCode(): Int = (widget?.hashCode() ?: 0) * 31 + status.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedGuessWidgetStatus) return false
        if (widget != other.widget) return false
        if (status != other.status) return false
        return true
    }
}
