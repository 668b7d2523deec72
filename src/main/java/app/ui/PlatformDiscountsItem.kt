/*
 * A list item for platform discount info, compared by its wrapped value.
 */
package app.ui

class PlatformDiscountsItem(
    val platformDiscountsVO: PromotionInfo4
) : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Ignores the wrapped value, so an updated discount counts as a content change of the one
        // entry rather than as a new entry.
        return other is PlatformDiscountsItem
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformDiscountsItem) return false

        if (platformDiscountsVO != other.platformDiscountsVO) return false

        return true
    }

    override fun hashCode(): Int {
        return platformDiscountsVO.hashCode()
    }

    override fun toString(): String {
        return "USPlatformDiscountsVO(platformDiscountsVO=$platformDiscountsVO)"
    }


}
