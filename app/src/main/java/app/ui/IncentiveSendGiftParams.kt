/*
 * Carries the arguments of one gift send and compares them by value across all six properties. The
 * local currency flag and the log map are optional.
 */
package app.ui

class IncentiveSendGiftParams(
    val giftId: Long,
    val giftCount: Int,
    val giftEnterFrom: String,
    val showRechargePanel: Boolean,
    val isLocalCurrencyGift: Boolean = false,
    val logExtra: Map<String, String>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncentiveSendGiftParams) return false

        if (giftId != other.giftId) return false
        if (giftCount != other.giftCount) return false
        if (giftEnterFrom != other.giftEnterFrom) return false
        if (showRechargePanel != other.showRechargePanel) return false
        if (isLocalCurrencyGift != other.isLocalCurrencyGift) return false
        // A null logExtra equals only another null, so null and an empty map do not match.
        if (logExtra != other.logExtra) return false

        return true
    }

    override fun hashCode(): Int {
        var result = giftId.hashCode()
        // The Int count is added as it is: for giftId 1 and giftCount 2 the running value is 31 *
        // 1 + 2 = 33.
        result = 31 * result + giftCount
        result = 31 * result + giftEnterFrom.hashCode()
        result = 31 * result + showRechargePanel.hashCode()
        result = 31 * result + isLocalCurrencyGift.hashCode()
        result = 31 * result + (logExtra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IncentiveSendGiftParams(giftId=$giftId, giftCount=$giftCount, giftEnterFrom=$giftEnterFrom, " +
            "showRechargePanel=$showRechargePanel, isLocalCurrencyGift=$isLocalCurrencyGift, logExtra=$logExtra)"
    }


}
