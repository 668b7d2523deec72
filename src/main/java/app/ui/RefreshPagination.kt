/*
 * Request args for a refresh: data type 1, with order, landing strategy, source and an optional
 * refresh token sent as pageToken. It is not a data class, so equals and hashCode are written by
 * hand over all four fields.
 */
package app.ui

class RefreshPagination(
    override val orderType: Int,
    override val landingStrategyType: Int,
    override val feedSource: FeedSource,
    val recRefreshPageToken: String?,
) : FeedRequestArgs(
    dataType = 1,
    orderType = orderType,
    landingStrategyType = landingStrategyType,
    feedSource = feedSource,
    pageToken = recRefreshPageToken,
) {
    /**
     * Short form with order 1 and no token; for example, (2, FeedSource.SORT) gives order 1,
     * strategy 2 and a null token.
     */
    constructor(landingStrategyType: Int, source: FeedSource) : this(1, landingStrategyType, source, null)
    override fun toString(): String {
        return "RefreshPagination(orderType=$orderType, landingStrategyType=$landingStrategyType, feedSource=$feedSource, recRefreshPageToken=$recRefreshPageToken)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RefreshPagination
        if (orderType != other.orderType) return false
        if (landingStrategyType != other.landingStrategyType) return false
        if (feedSource != other.feedSource) return false
        if (recRefreshPageToken != other.recRefreshPageToken) return false
        return true
    }

    /**
     * Combines the fields with multiplier 31. A null token adds 0, which agrees with equals
     * treating two null tokens as equal.
     */
    override fun hashCode(): Int {
        var result = orderType
        result = 31 * result + landingStrategyType
        result = 31 * result + feedSource.hashCode()
        result = 31 * result + (recRefreshPageToken?.hashCode() ?: 0)
        return result
    }

}
