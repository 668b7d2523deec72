/*
 * Carries the ids and listener for a gift-subscription panel request, with hand-written value
 * equality instead of a data class.
 */
package app.ui

class GiftsubProductRequestData(
    val secUid: String,
    val targetUid: String,
    val roomId: String?,
    val fetchCallback: GiftSubListener.SubscriptionPanelListener,
) : GiftSubListener {
    /**
     * Both fields are fixed for every instance, so they never change the outcome of equals or
     * hashCode, though both include them.
     */
    val versionCode = "1"
    val bizSource = "gift_sub"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftsubProductRequestData) return false
        if (secUid != other.secUid) return false
        if (targetUid != other.targetUid) return false
        if (roomId != other.roomId) return false
        // Requests with identical ids still differ when their listeners are unequal by the
        // listener's own equals.
        if (fetchCallback != other.fetchCallback) return false
        if (versionCode != other.versionCode) return false
        if (bizSource != other.bizSource) return false
        return true
    }

    /**
     * Combines fields in the same order as equals, using the multiplier 31; a null roomId adds 0.
     */
    override fun hashCode(): Int {
        var result = secUid.hashCode()
        result = result * 31 + targetUid.hashCode()
        result = result * 31 + (roomId?.hashCode() ?: 0)
        result = result * 31 + fetchCallback.hashCode()
        result = result * 31 + versionCode.hashCode()
        result = result * 31 + bizSource.hashCode()
        return result
    }

    override fun toString(): String =
        "GiftsubProductRequestData(secUid=$secUid, targetUid=$targetUid, roomId=$roomId, fetchCallback=$fetchCallback, versionCode=$versionCode, bizSource=$bizSource)"
}
