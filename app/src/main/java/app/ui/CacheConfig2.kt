/*
 * Pairs a list of cached instance ids with an expiry time, and gives both value equality, hashing
 * and a readable string.
 */
package app.ui

//缓存InstanceId
//过期时间 默认5min
public class CacheConfig2(cacheInstanceIds: List<String> = emptyList(), expireTime: Int = 5 * 60 * 1000) {

    val cacheInstanceIds = cacheInstanceIds
    /**
     * The default is 5 * 60 * 1000 = 300000 milliseconds, the five minutes named above.
     */
    val expireTime = expireTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheConfig2) return false

        // List equality goes element by element, so the same ids in a different order make the
        // configs unequal.
        if (cacheInstanceIds != other.cacheInstanceIds) return false
        if (expireTime != other.expireTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cacheInstanceIds.hashCode()
        result = 31 * result + expireTime
        return result
    }

    override fun toString(): String {
        return "CacheConfig(cacheInstanceIds=$cacheInstanceIds, expireTime=$expireTime)"
    }


}
