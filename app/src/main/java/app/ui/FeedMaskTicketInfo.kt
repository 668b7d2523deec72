/*
 * Value type for ticket display data (icon, count, animation, colour, score type, name, style and
 * rank) plus a constant source tag. hashCode and toString are written by hand, while equality
 * stays the generated one over the constructor values.
 */
package app.ui

data class FeedMaskTicketInfo(
        val iconUrl: String?,
        val ticketCount: Long,
        val animationId: String?,
        val bgColor: Int?,
        val scoreType: Int,
        val iconName: String?,
        val ticketUiStyle: String?,
        val rank: Int?
) {
    // 来源固定为 SEI 数据
    val source: String = "onLiveSeiData"

    /**
     * Folds each field in with the usual multiply-by-31 step, and null fields add 0; source is
     * included but is the same constant for every instance, so equal objects still hash alike.
     */
    override fun hashCode(): Int {
        var result = iconUrl?.hashCode() ?: 0
        result = result * 31 + ticketCount.hashCode()
        result = result * 31 + (animationId?.hashCode() ?: 0)
        result = result * 31 + (bgColor?.hashCode() ?: 0)
        result = result * 31 + source.hashCode()
        result = result * 31 + scoreType
        result = result * 31 + (iconName?.hashCode() ?: 0)
        result = result * 31 + (ticketUiStyle?.hashCode() ?: 0)
        result = result * 31 + (rank?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MultiGuestV3FeedMaskTicketInfo(iconUrl=$iconUrl, ticketCount=$ticketCount, animationId=$animationId, " +
            "bgColor=$bgColor, source=$source, scoreType=$scoreType, iconName=$iconName, " +
            "ticketUiStyle=$ticketUiStyle, rank=$rank)"
}
