/*
 * Wraps one explore feed video with its request metadata and display flags, and tells the list
 * differ how to compare entries. Two entries are the same item when their videos share an aid.
 * Their contents match when the video and digg state match, plus the play address when a flag is
 * on. A change becomes either a new-video payload or a digg payload.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IExploreFeedDebugService

/**
 * An explore feed item, compared by its [aweme].
 */
data class ExploreFeedItem @JvmOverloads constructor(
        val aweme: Aweme,
        val userDigged: Boolean = false,
        val requestId: String? = null,
        val logPbBean: LogPbBean? = null,
        @JvmField
        val isCachedItem: Boolean = false,
        var source: Int = ExploreCardType.UNKNOWN.value,
        var isFirstScreen: Boolean = false,
        var isEnterGraphicDetail: Int = 0,
        val debugSwitchFlipped: Boolean? = run {
            /**
             * When no value is passed, building the item refreshes the debug service's state, and
             * the field then defaults to false.
             */
            pluggableSpi(IExploreFeedDebugService::class.java)?.refreshDebugState()
            false
        },
        val requestTime: Long = -1L,
        @JvmField
        var lynxInterestId: Long? = null,
        @JvmField
        var lynxInterestName: String? = null,
        @JvmField
        var lynxInsertSource: String? = null,
        @JvmField
        var lynxSubInsertSource: String? = null,
        @JvmField
        var lynxSpecialShapedCardTriggerType: String? = null,
        @JvmField
        var shouldHighlight: Boolean = false,
) : ExploreItem() {

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        val item = other as? ExploreFeedItem
        val contentSame = item?.let { it.aweme == aweme && it.userDigged == userDigged } == true
        // This is also false when the other entry's play address is null, even if this one's is
        // null too.
        val playAddrSame = item?.aweme?.video?.playAddr?.equals(aweme.video?.playAddr) == true
        return if (FlagHolder482.isEnabled()) contentSame && playAddrSame else contentSame
    }

    override fun areItemTheSame(other: DiffItem2) = aweme.aid == (other as? ExploreFeedItem)?.aweme?.aid

    override fun getChangePayload(other: DiffItem2): Any? {
        if (FlagHolder482.isEnabled()) {  // flag on，need notify aweme data change
            (other as? ExploreFeedItem)?.let {
                if (it.aweme.video?.playAddr?.equals(aweme.video?.playAddr) != true) {
                    return ExploreAwemeChangePayload(it.aweme) // 新对象
                }
            }
        }
        // Otherwise only a digg change is reported, carrying the other entry's state. Equal state,
        // or an item that is not a feed item, gives null.
        return (other as? ExploreFeedItem)?.let { item ->
            if (item.userDigged != userDigged) {
                ExploreUserDiggPayload(item.userDigged)
            } else null
        }
    }
}
