/*
 * Builds string parameter maps for multi-guest playbook analytics events and sends them through
 * ILoggerService. fillCommonParams adds anchor, room, channel, battle and host-count context,
 * which the victory-lap and designated-gift fillers build on. Each report method fills a fresh
 * LinkedHashMap, adds a playbook id, lets PlaybookParamFiller add DataChannel fields when a
 * channel exists, and then calls sendEvent. fillPanelParams and fillPlaybookParams only write into
 * the map they are given.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSpecificGiftPlaybookIdSetting
import com.bytedance.android.livesdk.util.isCurrentUserOwner
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.LinkedHashMap
import webcast.data.multi_guest_play.ActivePlaybook

object PlaybookEventReporter {
    const val defaultValue: Int = 0

    fun fillCommonParams(params: MutableMap<String, String>) {
        // An anchor reports their own user id. Anyone else reports the room owner's id.
        val anchorId = if (RoomRoleUtils.isAnchor()) {
            getCurrentUserId()
        } else {
            CohostUtils2.getOwnerUserId()
        }
        params.put("anchor_id", anchorId.toString())
        // A missing room id is sent as "0".
        params.put("room_id", (getRoomId() ?: 0L).toString())
        params.put("channel_id", LiveInteractServices.getRoomService().getChannelId().toString())
        params.put("competition_id", MatchUtils.getCurrentBattleId())
        val hostCount = LiveInteractServices.getRoomService().getHostCount()
        // A host count of 0 is sent as "1", while for example 3 stays "3".
        params.put("current_host_cnt", if (hostCount == 0) "1" else hostCount.toString())
    }

    fun fillVictoryLapParams(actionType: String, effectId: String?, params: MutableMap<String, String>) {
        fillCommonParams(params)
        params.put("action_type", actionType)
        params.put("feature_name", "victory_lap_funny_effect")
        if (effectId != null) {
            // The value is the map's toString text. The key is omitted entirely when effectId is
            // null.
            val extra = MapUtils.mapOfPair(Pair("effect_id", effectId))
            params.put("cohost_game_feature_value", extra.toString())
        }
    }

    fun fillDesignatedGiftParams(actionType: String, giftId: String?, params: MutableMap<String, String>) {
        fillCommonParams(params)
        params.put("action_type", actionType)
        params.put("feature_name", "designated_gift")
        if (giftId != null) {
            val extra = MapUtils.mapOfPair(Pair("gift_id", giftId))
            params.put("cohost_game_feature_value", extra.toString())
        }
    }

    fun fillPanelParams(params: MutableMap<String, String>, currentPlaybook: ActivePlaybook?) {
        // is_initiator is "1" for the owner when the last actor is null, 0 or the current user.
        // Any other actor, or any non-owner, gives "0". Every path writes the key.
        var isInitiator = "0"
        if (isCurrentUserOwner()) {
            val lastActorUserId = currentPlaybook?.playbookGroup?.lastActorUserId
            if (lastActorUserId != null && lastActorUserId != 0L) {
                val currentUserId = getCurrentUserId()
                val isMatch = lastActorUserId == currentUserId
                if (isMatch) {
                    isInitiator = "1"
                }
                params.put("is_initiator", isInitiator)
            } else {
                isInitiator = "1"
                params.put("is_initiator", isInitiator)
            }
        } else {
            params.put("is_initiator", "0")
        }
        // Reads back the value just written, so the panel fields are added only for initiators.
        if (params.get("is_initiator") == "1") {
            ServiceLocator26.getService(ILoggerService::class.java).prepare()
            val resolver: PanelNameResolver = PanelNameResolver
            val pageName = resolver.resolve2(PageType4.PAGE, BizChannel.PLAYBOOK)
            params.put("panel_page", pageName)
            ServiceLocator26.getService(ILoggerService::class.java).prepare()
            val entranceName = resolver.resolve2(PageType4.ENTRANCE, BizChannel.PLAYBOOK)
            params.put("panel_entrance", entranceName)
            val controller = LiveInteractServices.getLiveMatchHelper().getMultiGuestController()
            val statusText = controller?.statusText
            // A null controller also passes this check, because null is not "unknown". In that
            // case label is sent as an empty string.
            if (statusText != "unknown") {
                params.put("module", "match_panel")
                val label = controller?.statusText ?: ""
                params.put("label", label)
            }
        }
    }

    fun fillPlaybookParams(params: MutableMap<String, String>, currentPlaybook: ActivePlaybook, isLast: Boolean) {
        val playbook = currentPlaybook.playbook
        // Without a playbook, nothing is written to params.
        if (playbook == null) {
            return
        }
        val tagTypesString = MatchUtils.getTagTypesString(playbook)
        // isLast writes the same three values under old_ prefixed keys instead of the plain ones.
        if (isLast) {
            val playbookId = playbook.playbookId
            params.put("old_playbook_id", playbookId.toString())
            val biz = tagTypesString.toString()
            params.put("old_playbook_biz", biz)
            val playId = currentPlaybook.playId
            params.put("old_play_id", playId.toString())
        } else {
            val playbookId = playbook.playbookId
            params.put("playbook_id", playbookId.toString())
            val biz = tagTypesString.toString()
            params.put("playbook_biz", biz)
            val playId = currentPlaybook.playId
            params.put("play_id", playId.toString())
        }
    }

    fun reportDesignatedGift(dataChannel: DataChannel?, actionType: String, giftId: String?) {
        val params = LinkedHashMap<String, String>()
        fillDesignatedGiftParams(actionType, giftId, params)
        // The playbook id comes from LiveMatchSpecificGiftPlaybookIdSetting rather than from a
        // caller argument.
        params.put("playbook_id", LiveMatchSpecificGiftPlaybookIdSetting.getValue().toString())
        if (dataChannel != null) {
            PlaybookParamFiller.fillPlaybookParams(dataChannel, "livesdk_multiguest_playbook_feature_set", params)
        }
        sendEvent("livesdk_multiguest_playbook_feature_set", params)
    }

    fun reportVictoryLap(playbookId: Long, dataChannel: DataChannel?, actionType: String, effectId: String?) {
        val params = LinkedHashMap<String, String>()
        fillVictoryLapParams(actionType, effectId, params)
        params.put("playbook_id", playbookId.toString())
        if (dataChannel != null) {
            PlaybookParamFiller.fillPlaybookParams(dataChannel, "livesdk_multiguest_playbook_feature_set", params)
        }
        sendEvent("livesdk_multiguest_playbook_feature_set", params)
    }

    fun sendEvent(eventName: String, params: Map<String, String>) {
        val service = ServiceLocator26.getService(ILoggerService::class.java)
        val logger = service.createEvent(eventName)
        // If createEvent returns null, the event is dropped without any error.
        if (logger != null) {
            logger.params.putAll(params)
            logger.send()
        }
    }
}
