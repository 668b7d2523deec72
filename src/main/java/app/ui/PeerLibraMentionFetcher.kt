/*
 * Fetches self and peer mentions for a user and query through the IM kit API, returning at most
 * two items and a hit flag.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.network.IMKitApi
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

object PeerLibraMentionFetcher {
  /**
   * Built on first lookup, then reused.
   */
  private val imKitApi: Lazy<IMKitApi> = lazy { IMKitApi.create() }

  suspend fun getPeerMentions(
      userId: Long,
      query: String
  ): Pair<List<MentionDataItem>, Boolean?> {
    val response = imKitApi.value.getPeerLibra(userId, query)
    val mentions = ArrayList<MentionDataItem>()
    var isPeerHit: Boolean? = null

    // A null response or data gives an empty list and a null flag; self comes before peer.
    response?.let {
      it.data?.selfCameo?.toMentionDataItem()?.let(mentions::add)
      it.data?.peerCameo?.toMentionDataItem()?.let(mentions::add)
      isPeerHit = it.data?.peerHitLibra
    }

    return Pair(mentions, isPeerHit)
  }
}
