/*
 * Wraps optional playback entry parameters as a UI state; equality and hashing defer to those
 * parameters, with null hashing to 0.
 */
package app.ui

class PlaybackEnterData(val enterParams: PlaybackEnterParams?):UiState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackEnterData) return false
        if (enterParams != other.enterParams) return false
        return true
    }

    override fun hashCode(): Int {
        return enterParams?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ECLivePlaybackEnterData(enterParams=$enterParams)"
    }

}
