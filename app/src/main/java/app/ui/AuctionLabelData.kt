package app.ui

/**
 * Immutable data holder for auction label content.
 *
 * @param tagText    Default label text; null when no label text is configured.
 * @param iconUrl    URL for the label icon; null when no icon is provided.
 */
data class AuctionLabelData(
    val tagText: String?,
    val iconUrl: String?,
) {
    /**
     * Prints "Data" rather than the class name.
     */
    override fun toString(): String = "Data(tagText=$tagText, iconUrl=$iconUrl)"
}
