/*
 * Holds the overlay's display options: whether fullscreen is supported, plus an optional detail
 * item and an optional bottom item.
 */
package app.ui

data class OverlayConfig(
    val supportFullscreen: Boolean = true,
    val detailItem: BaseStateMarker? = null,
    val bottomItem: MusicPeelBanner? = null
) {
    // Always false; still part of the hash and the text form
    val hideSeekbarByDefault = false

    /**
     * The hash runs the usual multiply-by-31 chain, starting from the constant flag and counting a
     * null item as 0. Equality is still the generated one over the three constructor values.
     */
    override fun hashCode(): Int {
        var result = hideSeekbarByDefault.hashCode()
        result = result * 31 + supportFullscreen.hashCode()
        result = result * 31 + (detailItem?.hashCode() ?: 0)
        result = result * 31 + (bottomItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "OverlayConfig(hideSeekbarByDefault=$hideSeekbarByDefault, supportFullscreen=$supportFullscreen, " +
            "detailItem=$detailItem, bottomItem=$bottomItem)"
}
