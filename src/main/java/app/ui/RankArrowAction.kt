/*
 * Handles a tap on the rank list's bottom-bar arrow by turning the rank info's bottom schema into
 * a URI, tagging it with sandbox and entry parameters, and opening it through the fragment's
 * controller. It then re-binds the arrow text through the fragment's RankBottomBarHelper, updates
 * red dots and the class-rank tip cache, and reports the click. isBound is cleared last because
 * the re-bind step only runs while that flag is set.
 */
package app.ui

import android.os.BaseBundle
import android.text.TextUtils
import com.bytedance.android.live.rank.impl.list.fragment.list.RankListFragment
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.markRedDotRead
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.UriProtector

/**
 * Opens the bottom bar schema of the class rank and refreshes the bottom bar afterwards.
 */
class RankArrowAction(
    public val rankInfo: RankListV2Response.RankInfo?,
    public val fragment: RankListFragment
) : BaseClickAction() {

    override fun performAction() {
        // If any link in this chain is null, the schema is empty. Parsing still runs, but the
        // isEmpty check below then skips opening it.
        val extra = rankInfo?.gap?.gapExtra?.classRankExtra?.bottomSchema ?: ""
        val channel = DataChannelFragmentFinder.getDataChannel(fragment)
        // A missing channel or a channel value that is not a Room gives is_sandbox=0.
        val isLiveTypeSandbox = (channel?.cd0(RoomChannel::class.java) as? Room)?.liveTypeSandbox == true
        var parsed = UriProtector.parse(extra)
        // Only offline rooms rewrite enter_from, using the source string from the channel's
        // bundle. Nothing changes if that bundle or its source key is absent.
        if (fragment.controller?.getRootViewModel()?.isOffline() == true) {
            val offlineChannel = DataChannelFragmentFinder.getDataChannel(fragment)
            (offlineChannel?.cd0(BundleKey2::class.java) as? BaseBundle)?.getString("source")?.let { source ->
                if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        parsed,
                        "enter_from"
                    ) != null
                ) {
                    // When enter_from is already present, it goes through replaceQueryParam
                    // instead of being appended a second time.
                    parsed = LiveUtilsKt.replaceQueryParam(parsed, "enter_from", source)
                } else {
                    parsed = parsed.buildUpon().appendQueryParameter("enter_from", source).build()
                }
            }
        }
        val builder = parsed.buildUpon()
        builder.appendQueryParameter("is_sandbox", if (isLiveTypeSandbox) "1" else "0")
        builder.appendQueryParameter("enter_from_extra_info", "rank_bottom_bar")
        val parsedUri = builder.toString()
        if (!TextUtils.isEmpty(extra)) {
            fragment.controller?.openSchema(parsedUri)
        }
        if (fragment.isBound) {
            val helper = fragment.bottomBarHelper
            if (helper != null) {
                val ownerGap = fragment.controller?.getListViewModel()?.rankView?.ownerRank?.gap
                val follow = fragment.controller?.getListViewModel()?.rankView?.ownerRank?.gap?.gapDescription
                val baseTask = fragment.titleView
                val anchorChannel = DataChannelFragmentFinder.getDataChannel(fragment)
                // Without a data channel the caller counts as not the anchor, which makes
                // tryBindArrow return false without binding anything.
                val isAnchorExtra = anchorChannel != null && LiveUtilsKt.isAnchor(anchorChannel)
                helper.tryBindArrow(baseTask, follow, ownerGap, isAnchorExtra)
            }
        }
        if (fragment.leagueRedDot != null) {
            markRedDotRead(RedDotType.RED_DOT_LIVE_GIFT_GALLERY_CREATOR_LEAGUE_RANKING)
        }
        fragment.restCardView?.let {
            bindRedDot(RedDotType.CREATOR_CLASS_RANKING_REST_CARD_RED_DOT, it, false)
        }
        // Only class ranks reset the tip-shown cache value.
        if (fragment.rankParams.rankType == RankTypeV2.CLASS_RANK) {
            RankCacheKeys.rankTipShown.setValue(false)
        }
        RankReporter.report(DataChannelFragmentFinder.getDataChannel(fragment), true)
        fragment.isBound = false
    }
}
