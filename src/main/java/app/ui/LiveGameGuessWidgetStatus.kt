/*
 * Pairs an optional live-game GuessWidget with its GuessRoundState as a value object whose
 * equality and hash cover both fields.
 */
package app.ui

import com.bytedance.android.livesdk.game.model.GuessWidget

class LiveGameGuessWidgetStatus(val widget: GuessWidget?, val status: GuessRoundState) {

    override fun toString(): String = "UserGuessingWidgetStatus(widget=" + widget + ", status=" + status + ")"

    /**
     * A null widget contributes 0, so the hash equals the status hash.
     */
    override fun hashCode(): Int = (widget?.hashCode() ?: 0) * 31 + status.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveGameGuessWidgetStatus) return false
        if (widget != other.widget) return false
        if (status != other.status) return false
        return true
    }
}
