/*
 * Handles a tap on a rank list bottom-bar tag: when the list has loaded, it serializes the current
 * rank view and rewrites the tag's schema with extra query parameters, then opens that schema and
 * sends a livesdk_bottom_tag_click event. The loaded flag is read twice, once to decide whether
 * the schema is enriched and once to pick the reported tag type.
 */
package app.ui

import com.bytedance.android.live.rank.impl.list.fragment.list.RankListFragment
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.Gson

class RankBottomTagClickTask(
    context: RankListFragment, tag: RankListV2Response.BottomBarTag,
) : RankTask() {
    val fragment: RankListFragment = context
    val tag: RankListV2Response.BottomBarTag = tag
    override fun reportBottomTagClick() {
        fragment.context
        var rankName = ""
        var rankData = ""
        var schema = tag.schema
        // If the list hasn't loaded, the tag's schema is opened unchanged, with an empty rankData
        // and an empty game_rank_name.
        if (fragment.controller?.listViewModel?.isLoaded == true) {
            val rankView = fragment.controller?.listViewModel?.rankView
            rankView?.apply {
                // Each rank's user is copied into its rankUser field, and the owner rank's
                // likewise, before serialization, so the JSON passed to the opened page carries
                // the user there.
                ranks?.forEach {
                    it.user?.run {
                        it.rankUser = this
                    }
                }
                ownerRank?.run {
                    user?.let { rankUser = it }
                }
            }
            rankData = GsonProtectorUtils.toJson(Gson(), rankView)
            val pageViewModel = fragment.controller?.pageViewModel
            // Only game ranks get a name: the title of the sub tab whose rankType matches the
            // view's current rankType; if several match, the last one wins.
            if (pageViewModel?.groupType == RankGroupType.GAME_RANK && rankView != null) {
                rankView.subTabs?.forEach {
                    if (it.rankType == rankView.rankType) {
                        rankName = EmojiSpanHelper.format(it.title, "").toString()
                    }
                }
            }
            val builder = UriProtector.parse(schema).buildUpon()
                .appendQueryParameter("enter_from", "ranking_list_announcement")
            val dataChannel = DataChannelProvider.getDataChannel(fragment)
            // Height is appended when there is no data channel, or when the boolean channel holds
            // anything other than false, including null.
            if (dataChannel == null || dataChannel.get(AudienceBooleanChannel::class.java) != false) {
                fragment.controller?.rankPageController?.rankRootController?.let {
                    builder.appendQueryParameter("height", it.viewHeight.toString())
                }
            }
            // When the page controller or its view model is missing, the anchor rank is computed
            // from DEFAULT_RANK and the DEFAULT group.
            builder.appendQueryParameter("anchor_rank", RankReporter.getAnchorRank(fragment.controller?.rankPageController?.viewModel?.rankType ?: RankTypeV2.DEFAULT_RANK,
                    fragment.controller?.rankPageController?.viewModel?.groupType ?: RankGroupType.DEFAULT, DataChannelProvider.getDataChannel(fragment)))
            schema = builder.build().toString()
        }
        SchemaHelper.openSchema(
            DataChannelProvider.getDataChannel(fragment), schema, true, true, rankData,
            mapOf("game_rank_name" to rankName)
        )
        val dataChannelLocal = DataChannelProvider.getDataChannel(fragment)
        val data = fragment.data
        var tagType = "realtime_spotlight_moment"
        val isLoaded = fragment.controller?.listViewModel?.isLoaded
        // A loaded list reports ever_spotlight_moment; otherwise it reports
        // realtime_spotlight_moment.
        if (isLoaded == true) {
            tagType = "ever_spotlight_moment"
        }
        val event = EventFactory.createEvent("livesdk_bottom_tag_click")
        RankReporter.addCommonParams(event, dataChannelLocal)
        // Without a data channel, the user type is resolved from null instead of an anchor check.
        event.putValue(RankReporter.getUserType(if (dataChannelLocal != null) ViewUtils.isAnchor(dataChannelLocal) else null), "user_type")
        event.putValue(data.rankType.rankName, "rank_type")
        event.putValue(tagType, "tag_type")
        event.send()
    }
}
