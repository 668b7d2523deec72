/*
 * Records one request in a retry chain: its id, whether it heads the chain, and the start times of
 * the previous, current and chain-first requests. Equality, hashing and text form are written out
 * by hand over these plus retryCount.
 */
package app.ui

class FriendsV3RequestRecord(
    val requestId: String,

    // 是否是链头
    val isChainHead: Boolean,

    // 上次请求开始时间（ms）
    val lastRequestStartTimeMills: Long,

    // 当前请求开始时间（ms）
    val currentRequestStartTimeMills: Long,

    // 当前链内初次请求时间
    val currentChainRequestStartTimeMills: Long?
) {

    // 当前链内重试次数
    val retryCount: Int = 0

    /**
     * Equal only when all six properties match; the nullable chain start compares with !=, so two
     * nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendsV3RequestRecord) return false

        if (requestId != other.requestId) return false
        if (isChainHead != other.isChainHead) return false
        if (lastRequestStartTimeMills != other.lastRequestStartTimeMills) return false
        if (currentRequestStartTimeMills != other.currentRequestStartTimeMills) return false
        if (currentChainRequestStartTimeMills != other.currentChainRequestStartTimeMills) return false
        if (retryCount != other.retryCount) return false

        return true
    }

    /**
     * Folds each property in with multiplier 31, using 0 for a null chain start, so equal records
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + isChainHead.hashCode()
        result = 31 * result + lastRequestStartTimeMills.hashCode()
        result = 31 * result + currentRequestStartTimeMills.hashCode()
        result = 31 * result + (currentChainRequestStartTimeMills?.hashCode() ?: 0)
        result = 31 * result + retryCount
        return result
    }

    override fun toString(): String {
        return "FriendsV3RequestRecord(requestId=$requestId, isChainHead=$isChainHead, lastRequestStartTimeMills=$lastRequestStartTimeMills, currentRequestStartTimeMills=$currentRequestStartTimeMills, currentChainRequestStartTimeMills=$currentChainRequestStartTimeMills, retryCount=$retryCount)"
    }
}
