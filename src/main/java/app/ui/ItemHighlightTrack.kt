/*
 * Pairs a main-track layout with the view that holds its highlight ranges. Equality covers both,
 * and HighlightTrackLayout relies on it when locating a track with indexOf.
 */
package app.ui

/**
 * A main track layout paired with the layout of its highlight ranges.
 */
class ItemHighlightTrack(

    val trackLayout: TrackLayout2,

    val rangeLayout: SwipeContainerView
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemHighlightTrack) return false
        if (trackLayout != other.trackLayout) return false
        if (rangeLayout != other.rangeLayout) return false
        return true
    }

    override fun toString(): String {
        return "ItemHighlightTrack(trackLayout=$trackLayout, " +
            "rangeLayout=$rangeLayout)"
    }

    /**
     * Combines both layouts' hashes with the factor 31, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = trackLayout.hashCode()
        result = 31 * result + rangeLayout.hashCode()
        return result
    }
}
