/*
 * Records the context of one recharge request and compares two records by value. That context
 * covers the anchor and room, the balance with total and needed coins, and the reason, page, scene
 * and entry fields. Equality and hashing read the same fourteen constructor values plus the fixed
 * dismiss flag, so equal records always hash the same.
 */
package app.ui

class RechargeLog(
    val anchorId: String,
    val roomId: String,
    val balance: Long,
    val totalCoins: Long,
    val needCoins: Long,
    val chargeReason: String,
    val chargeSourceHash: String,
    val requestPage: String,
    val scene: String,
    val giftIds: String,
    val enterFromMerge: String,
    val enterMethod: String,
    val actionType: String,
    val giftEnterFrom: String,
) {
    /**
     * This is set in the class body, not in the constructor, so every instance holds true and
     * callers cannot pass another value.
     */
    val shouldDismissCoinPageAfterPay: Boolean = true

    /**
     * The same-reference case is checked first. The fields are then compared one by one, and the
     * method returns false at the first mismatch. Strings are compared by content, not by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RechargeLog) return false
        if (anchorId != other.anchorId) return false
        if (roomId != other.roomId) return false
        if (balance != other.balance) return false
        if (totalCoins != other.totalCoins) return false
        if (needCoins != other.needCoins) return false
        if (chargeReason != other.chargeReason) return false
        if (chargeSourceHash != other.chargeSourceHash) return false
        if (requestPage != other.requestPage) return false
        if (scene != other.scene) return false
        if (giftIds != other.giftIds) return false
        if (enterFromMerge != other.enterFromMerge) return false
        if (enterMethod != other.enterMethod) return false
        if (actionType != other.actionType) return false
        if (giftEnterFrom != other.giftEnterFrom) return false
        if (shouldDismissCoinPageAfterPay != other.shouldDismissCoinPageAfterPay) return false
        return true
    }

    override fun hashCode(): Int {
        var result = anchorId.hashCode()
        result = 31 * result + roomId.hashCode()
        // A Long hashes to the xor of its high and low 32 bits. A balance of 5 therefore adds 5,
        // and a balance of 2^32 adds 1.
        result = 31 * result + balance.hashCode()
        result = 31 * result + totalCoins.hashCode()
        result = 31 * result + needCoins.hashCode()
        result = 31 * result + chargeReason.hashCode()
        result = 31 * result + chargeSourceHash.hashCode()
        result = 31 * result + requestPage.hashCode()
        result = 31 * result + scene.hashCode()
        result = 31 * result + giftIds.hashCode()
        result = 31 * result + enterFromMerge.hashCode()
        result = 31 * result + enterMethod.hashCode()
        result = 31 * result + actionType.hashCode()
        result = 31 * result + giftEnterFrom.hashCode()
        result = 31 * result + shouldDismissCoinPageAfterPay.hashCode()
        return result
    }

    /**
     * The text lists every field in declaration order and ends with the dismiss flag.
     */
    override fun toString(): String {
        return "WalletGetCoinsPageData(" +
                "anchorId=$anchorId, " +
                "roomId=$roomId, " +
                "balance=$balance, " +
                "totalCoins=$totalCoins, " +
                "needCoins=$needCoins, " +
                "chargeReason=$chargeReason, " +
                "chargeSourceHash=$chargeSourceHash, " +
                "requestPage=$requestPage, " +
                "scene=$scene, " +
                "giftIds=$giftIds, " +
                "enterFromMerge=$enterFromMerge, " +
                "enterMethod=$enterMethod, " +
                "actionType=$actionType, " +
                "giftEnterFrom=$giftEnterFrom, " +
                "shouldDismissCoinPageAfterPay=$shouldDismissCoinPageAfterPay" +
                ")"
    }
}
