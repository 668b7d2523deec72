/*
 * Wraps an Aweme with its userDigged flag and load metadata for list diffing. Two cards are the
 * same item when their aid matches, and their contents match only when userDigged is also equal.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class NearbyCardModel(
    val aweme: Aweme,
    val userDigged: Boolean,
    val logId: String?,
    val lsModelResult: Boolean? = null,
    val cacheType: Int = 0,
    val loadScene: NearbyLoadScene? = null,
    val networkReqTime: Long? = null,
    var isExposed: Boolean? = false
) : IdDiffItem {
    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return (newItem as? NearbyCardModel)?.aweme?.aid == aweme.aid
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        val newCard = newItem as? NearbyCardModel ?: return false
        return newCard.aweme.aid == aweme.aid && newCard.userDigged == userDigged
    }

    /**
     * When userDigged differs, returns a NearbyCardDiggPayload holding the new flag; any other
     * difference gives null.
     */
    override fun getChangePayload(newItem: DiffItem): Any? {
        if (newItem is NearbyCardModel && newItem.userDigged != userDigged) {
            return NearbyCardDiggPayload(newItem.userDigged)
        }

        return null
    }
}
