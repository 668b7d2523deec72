/*
 * Carries what a playback page needs on entry for one product: the product id, optional video and
 * entry live-room author and room ids, preview stream data, tracking params, source token,
 * previous page and router start time. All constructor values are read-only; only
 * preSourceBtmToken may change after creation. Equality, hashing and toString cover every value,
 * including that mutable token.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PlaybackVideoPreviewStreamData

class PlaybackEnterParams constructor(
    val productId: String,
    val videoAuthorId: String?,
    val videoRelatedLiveRoomId: String?,
    val enterFromLiveAuthorId: String?,
    val enterFromLiveRoomId: String?,
    val videoData: PlaybackVideoPreviewStreamData?,
    val trackParams: Map<String, Any>?,
    val sourceBtmToken: String?,
    val rdPreviousPage: String?,
    val routerStart: Long?
) {
    /**
     * Set after construction; it still counts in equals and hashCode, so setting it after the
     * object serves as a hash key changes its hash.
     */
    var preSourceBtmToken: String? = null
    /**
     * trackParams compare by map content and videoData by its own equals, so distinct but equal
     * instances still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackEnterParams) return false
        if (productId != other.productId) return false
        if (videoAuthorId != other.videoAuthorId) return false
        if (videoRelatedLiveRoomId != other.videoRelatedLiveRoomId) return false
        if (enterFromLiveAuthorId != other.enterFromLiveAuthorId) return false
        if (enterFromLiveRoomId != other.enterFromLiveRoomId) return false
        if (videoData != other.videoData) return false
        if (trackParams != other.trackParams) return false
        if (sourceBtmToken != other.sourceBtmToken) return false
        if (rdPreviousPage != other.rdPreviousPage) return false
        if (routerStart != other.routerStart) return false
        if (preSourceBtmToken != other.preSourceBtmToken) return false
        return true
    }

    /**
     * productId is non-null, so it seeds the hash directly; each nullable field adds 0 when null.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + (videoAuthorId?.hashCode() ?: 0)
        result = 31 * result + (videoRelatedLiveRoomId?.hashCode() ?: 0)
        result = 31 * result + (enterFromLiveAuthorId?.hashCode() ?: 0)
        result = 31 * result + (enterFromLiveRoomId?.hashCode() ?: 0)
        result = 31 * result + (videoData?.hashCode() ?: 0)
        result = 31 * result + (trackParams?.hashCode() ?: 0)
        result = 31 * result + (sourceBtmToken?.hashCode() ?: 0)
        result = 31 * result + (rdPreviousPage?.hashCode() ?: 0)
        result = 31 * result + (routerStart?.hashCode() ?: 0)
        result = 31 * result + (preSourceBtmToken?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed prefix differs from the class name.
     */
    override fun toString(): String {
        return "ECLivePlaybackEnterParams(productId=$productId, videoAuthorId=$videoAuthorId, videoRelatedLiveRoomId=$videoRelatedLiveRoomId, enterFromLiveAuthorId=$enterFromLiveAuthorId, enterFromLiveRoomId=$enterFromLiveRoomId, videoData=$videoData, trackParams=$trackParams, sourceBtmToken=$sourceBtmToken, rdPreviousPage=$rdPreviousPage, routerStart=$routerStart, preSourceBtmToken=$preSourceBtmToken)"
    }
}
