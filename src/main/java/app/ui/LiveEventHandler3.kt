/*
 * Handles events sent from JS to native code. `kind` picks one of seven handlers and `owner` is
 * the object that handler casts to and updates. Each handler first filters on `eventName`, then
 * reads `params`, and returns quietly when a required value is missing. The three star-comment
 * handlers build a `StarCommentConfig` from the same three params and store it where their owner
 * keeps room state. The two paid-event handlers compare the parsed event id with the current
 * room's event id and mark it subscribed on a match. A `kind` outside 0..6 is ignored.
 */
package app.ui

import com.bytedance.android.live.base.model.roomcomponents.OnlineRankListResponse
import com.bytedance.android.live.broadcast.api.HashTagResp
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragment
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragmentSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.PreviewPartnershipWidget
import com.bytedance.android.livesdk.dataChannel.GameTagIdChangedChannel
import com.bytedance.android.livesdk.dataChannel.GameTagIdListForceUpdate
import com.bytedance.android.livesdk.dataChannel.PaidEventStatusChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.impl.revenue.starcomment.manage.AnchorStarCommentManageDialog
import com.bytedance.android.livesdk.message.proto.StarCommentConfig
import com.bytedance.android.livesdk.model.GameTag
import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget
import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.PreviewMaskLayerVM
import java.net.URLDecoder

/** Routes a JS bridge event to the handler selected by [kind]; [owner] is the object that handler works on. */
class LiveEventHandler3(
    val owner: Any,
    val kind: Int,
) : GiftEventListener2 {
    override fun onEvent(wi: Js2NativeEvent) {
        when (kind) {
            0 -> onStarCommentSettingFragment(this, wi)
            1 -> onStarCommentSettingSheet(this, wi)
            2 -> onGamePartnershipTopicUpdate(this, wi)
            3 -> onPaidEventUpdateResult(this, wi)
            4 -> onStarCommentSettingDialog(this, wi)
            5 -> onAudienceRankingEvent(this, wi)
            6 -> onPreviewPaidEventUpdate(this, wi)
            else -> Unit
        }
    }
}

/**
 * Handles only "live_event_update_result". Null params, or an event that fails to parse, end the
 * call without any change.
 */
private fun onPreviewPaidEventUpdate(hz: LiveEventHandler3, wi: Js2NativeEvent) {
    if (wi.eventName != "live_event_update_result") return
    val l = wi.params
    val liveEvent = l?.let { LiveEventParser2.parseLiveEvent(it) } ?: return
    Logger.info("PreviewMaskLayerVM",
        "onPaidSuccessEvent: event:${liveEvent.id} + info:${(hz.owner as PreviewMaskLayerVM).roomState?.liveRoomStruct?.liveEventInfo?.id}")
    if (TextChecks.isValid(liveEvent.id)) {
        // Kotlin's `toString` on a null chain gives the text "null". So when any of `roomState`,
        // `liveRoomStruct` or `liveEventInfo` is missing, the id is compared against "null".
        if (liveEvent.id == (hz.owner as PreviewMaskLayerVM).roomState?.liveRoomStruct?.liveEventInfo?.id.toString()) {
            val vm = hz.owner as PreviewMaskLayerVM
            vm.roomState?.liveRoomStruct?.liveEventInfo?.setSubscribed(true)
            vm.subscribedLiveData.value = false
            vm.paidEventStateLiveData.value = PaidEventState(true)
        }
    }
}

/**
 * Qualification is always set to true, whatever the params say. Any exception while reading or
 * storing is swallowed, so a param that fails to read leaves the previous config in place.
 */
private fun onStarCommentSettingFragment(hz: LiveEventHandler3, wi: Js2NativeEvent) {
    if (wi.eventName == "star_comment_setting_event") {
        val l = wi.params
        if (l != null) {
            val liveCommentSettingFragment = hz.owner as LiveCommentSettingFragment
            try {
                val starCommentConfig = StarCommentConfig()
                starCommentConfig.starCommentSwitch = l.getBoolean("star_comment_switch")
                starCommentConfig.grantGroup = l.getInt("grant_group")
                starCommentConfig.grantLevel = l.getInt("grant_level")
                starCommentConfig.starCommentQualification = true
                // On the preview page the config goes into the data channel under
                // `StarCommentConfigSetting`. On other pages it is written straight onto the
                // fragment's room, and is skipped if the room is null.
                if (liveCommentSettingFragment.fromPage == "from_page_preview") {
                    DataChannelFragmentFinder.getDataChannel(liveCommentSettingFragment)?.put(
                        StarCommentConfigSetting::class.java, starCommentConfig)
                } else {
                    liveCommentSettingFragment.room?.starCommentConfig = starCommentConfig
                }
            } catch (e: Exception) {}
        }
    }
}

/**
 * Same steps as the fragment handler, but the room comes from `getRoom()`.
 */
private fun onStarCommentSettingSheet(hz: LiveEventHandler3, wi: Js2NativeEvent) {
    if (wi.eventName == "star_comment_setting_event") {
        val l = wi.params
        if (l != null) {
            val liveCommentSettingFragmentSheet = hz.owner as LiveCommentSettingFragmentSheet
            try {
                val starCommentConfig = StarCommentConfig()
                starCommentConfig.starCommentSwitch = l.getBoolean("star_comment_switch")
                starCommentConfig.grantGroup = l.getInt("grant_group")
                starCommentConfig.grantLevel = l.getInt("grant_level")
                starCommentConfig.starCommentQualification = true
                if (liveCommentSettingFragmentSheet.fromPage == "from_page_preview") {
                    DataChannelFragmentFinder.getDataChannel(liveCommentSettingFragmentSheet)?.put(
                        StarCommentConfigSetting::class.java, starCommentConfig)
                } else {
                    liveCommentSettingFragmentSheet.getRoom()?.starCommentConfig = starCommentConfig
                }
            } catch (e: Exception) {}
        }
    }
}

private fun onGamePartnershipTopicUpdate(hz: LiveEventHandler3, wi: Js2NativeEvent) {
    if (wi.eventName == "gamePartnershipOpenLiveTopicUpdate") {
        val l = wi.params ?: return
        // A null result from `optString` ends the handler before any cache update.
        val gameTagId = JsParams.optString(l, "game_tag_id", "") ?: return
        val gameTagName = wi.params?.let { JsParams.optString(it, "game_tag_name", "") }
        val gameTag = GameTag()
        // A non-numeric id returns here. For example, "123" becomes 123, while "abc" becomes null
        // and leaves the cache untouched.
        gameTag.id = gameTagId.toLongOrNull() ?: return
        // If `optString` returned null, the text "null" is decoded. A malformed percent escape
        // makes `URLDecoder.decode` throw, and `runCatching` then leaves `showName` null.
        gameTag.showName = runCatching { URLDecoder.decode(gameTagName.toString(), "utf-8") }.getOrNull()
        GameTagCache.update(gameTag)
        val widget = hz.owner as PreviewPartnershipWidget
        // true when the tag is already in the loaded hashtag list, null when no list is loaded
        val alreadyListed = widget.dataChannel.get(HashTagResp::class.java)?.gameTagList
            ?.any { it.id == gameTagId.toLongOrNull() }
        // A tag already in the loaded list only posts a change signal. When no list is loaded
        // (null), the id is stored as selected and a full list refresh is forced.
        if (alreadyListed == true) {
            widget.dataChannel.post(GameTagIdChangedChannel::class.java, true)
            return
        }
        widget.dataChannel.put(SelectedGameTagIdChannel::class.java, gameTagId)
        widget.dataChannel.post(GameTagIdListForceUpdate::class.java, true)
    } else {
        // Every other event name is passed to `PartnershipEventDispatcher`, together with the
        // widget's context and listener.
        val widget = hz.owner as PreviewPartnershipWidget
        PartnershipEventDispatcher.dispatch(false, wi, widget.context, widget.partnershipListener)
    }
}

private fun onPaidEventUpdateResult(hz: LiveEventHandler3, wi: Js2NativeEvent) {
    if (wi.eventName != "live_event_update_result") return
    val l = wi.params ?: return
    val liveEvent = LiveEventParser.parseLiveEvent(l) ?: return
    val manager = hz.owner as PaidEventManager
    // As with the preview handler, a missing channel, room or event info turns this into "null".
    val eventId = manager.dataChannel?.get(RoomChannel::class.java)?.liveEventInfo?.eventId.toString()
    Logger.info("PaidEventManager", "onPaidSuccessEvent:${liveEvent.id}   $eventId")
    if (TextChecks.isValid(liveEvent.id)) {
        if (liveEvent.id == eventId) {
            Logger.info("PaidEventManager", "sendEvent")
            // On a match, `PAY_SUCCESS` is posted to the data channel and the room's event info is
            // marked subscribed. Both steps are skipped if their target is null.
            manager.dataChannel?.post(PaidEventStatusChannel::class.java, PaidEventStatus.PAY_SUCCESS)
            manager.room?.liveEventInfo?.apply { subscribed = true }
        }
    }
}

private fun onStarCommentSettingDialog(hz: LiveEventHandler3, wi: Js2NativeEvent) {
    if (wi.eventName == "star_comment_setting_event") {
        val l = wi.params
        if (l != null) {
            val anchorStarCommentManageDialog = hz.owner as AnchorStarCommentManageDialog
            try {
                val starCommentConfig = StarCommentConfig()
                starCommentConfig.starCommentSwitch = l.getBoolean("star_comment_switch")
                starCommentConfig.grantGroup = l.getInt("grant_group")
                starCommentConfig.grantLevel = l.getInt("grant_level")
                starCommentConfig.starCommentQualification = true
                // Has no preview-page branch. The config is stored only on the room held in
                // `RoomChannel`, and is dropped if the channel or room is missing.
                anchorStarCommentManageDialog.dataChannel?.get(RoomChannel::class.java)?.let { room ->
                    room.starCommentConfig = starCommentConfig
                }
            } catch (e: Exception) {}
        }
    }
}

/**
 * Handles three event names and ignores all others.
 */
private fun onAudienceRankingEvent(hz: LiveEventHandler3, wi: Js2NativeEvent) {
    when (wi.eventName) {
        "audience_ranking_data" -> {
            try {
                val l = wi.params
                if (l != null) {
                    val rankData = l.getString("rank_data")
                    if (rankData != null) {
                        // The raw string is cached before parsing. If Gson then throws on
                        // malformed JSON, the exception is swallowed, so `rankData` holds the new
                        // text while the parsed cache keeps its old value.
                        AudienceRankCache.rankData = rankData
                        AudienceRankCache.updateCache(
                            Gson().fromJson(rankData, OnlineRankListResponse::class.java)
                        )
                    }
                }
            } catch (e: Exception) {}
        }
        "ttlive_flare_viewers_list" -> (hz.owner as OnlineAudienceRankWidget).refreshRank()
        "audience_ranking_pop_event" -> AnchorState2.INSTANCE.handleEvent("audience_list_lynx")
    }
}
