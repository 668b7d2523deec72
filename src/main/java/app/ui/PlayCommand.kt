/*
 * Value type naming the player to start and its optional default mute flag. Equality uses both
 * fields, so distinctUntilChanged drops a repeated identical command.
 */
package app.ui

class PlayCommand(val target: VideoPlayer8, val defaultMute: Boolean?) : PlayAction2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayCommand) return false

        if (target != other.target) return false
        if (defaultMute != other.defaultMute) return false

        return true
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + (defaultMute?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Play(target=$target, defaultMute=$defaultMute)"
    }
}
