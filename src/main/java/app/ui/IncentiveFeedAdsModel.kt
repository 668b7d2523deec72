/*
 * Holds the identifiers and reward figures of an incentive feed ad, plus a mutable position and
 * result callback. isValid needs non-empty itemId and taskEventKey and non-null cid, reqId and
 * rit, so an empty cid still passes. equals and hashCode compare all nine properties, including
 * pos and callback. Changing either one after the model is put in a hash set or map changes its
 * hash.
 */
package app.ui

class IncentiveFeedAdsModel(
    val itemId: String?,
    val taskEventKey: String?,
    val reward: Int,
    val rewardDuration: Int,
    val cid: String?,
    val reqId: String?,
    val rit: String?
) {
    var pos: IncentiveAdPosition? = null
    var callback: ShowResultCallback? = null

    fun isValid(): Boolean =
        !(itemId.isNullOrEmpty() || taskEventKey.isNullOrEmpty() || cid == null
                || reqId == null || rit == null)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IncentiveFeedAdsModel) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        if (taskEventKey != other.taskEventKey) {
            return false
        }
        if (pos != other.pos) {
            return false
        }
        if (reward != other.reward) {
            return false
        }
        if (rewardDuration != other.rewardDuration) {
            return false
        }
        if (cid != other.cid) {
            return false
        }
        if (reqId != other.reqId) {
            return false
        }
        if (rit != other.rit) {
            return false
        }
        if (callback != other.callback) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each null property adds 0. With all nullable properties null, reward 1 and
        // rewardDuration 0, the steps give 1, then 31, then 31^5 = 28629151.
        var result = itemId?.hashCode() ?: 0
        result = result * 31 + (taskEventKey?.hashCode() ?: 0)
        result = result * 31 + (pos?.hashCode() ?: 0)
        result = result * 31 + reward
        result = result * 31 + rewardDuration
        result = result * 31 + (cid?.hashCode() ?: 0)
        result = result * 31 + (reqId?.hashCode() ?: 0)
        result = result * 31 + (rit?.hashCode() ?: 0)
        result = result * 31 + (callback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "IncentiveFeedAdsModel(itemId=$itemId, taskEventKey=$taskEventKey, pos=$pos, reward=$reward" +
                ", rewardDuration=$rewardDuration, cid=$cid, reqID=$reqId, rit=$rit, callback=$callback)"
}
