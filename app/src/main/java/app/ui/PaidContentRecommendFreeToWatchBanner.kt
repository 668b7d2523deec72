/*
 * Banner item for a diffing list that shows one free-to-watch text and yields no change payload.
 */
package app.ui

data class PaidContentRecommendFreeToWatchBanner(
    val freeBannerText: String
) : DiffItem2 {
    /**
     * Contents match when the other item is also a banner with the same freeBannerText.
     */
    override fun areContentsTheSame(item: DiffItem2): Boolean = when (item) {
        is PaidContentRecommendFreeToWatchBanner -> item.freeBannerText == freeBannerText
        else -> item == this
    }

    /**
     * Every banner counts as the same item, whatever its text.
     */
    override fun areItemTheSame(item: DiffItem2): Boolean = when (item) {
        is PaidContentRecommendFreeToWatchBanner -> true
        else -> item == this
    }

    override fun getChangePayload(item: DiffItem2): Any? = null
}
