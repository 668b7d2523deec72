/*
 * Reports entering a business-to-customer chat to the server. It collects analytics params, adds
 * the entry context and merges a click id into the extra info JSON. It sends one event only when
 * the conversation is cached locally.
 */
package app.ui

import com.ss.android.ugc.aweme.analytics.IIMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.b2c.event.B2CEventHandleApi
import com.ss.android.ugc.aweme.im.b2c.event.B2CEventRequestBody
import com.ss.android.ugc.aweme.im.b2c.platformization.ConvContext
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

internal suspend fun IMB2CServerEventAnalytics.reportEnterB2CChatToServer(
    contact: IMUser?,
    sessionInfo: ChatInfo
) {
    // The map is passed to sendChatRoomMessage before the keys below are set, so these assignments
    // win over same-named keys placed there.
    val params: MutableMap<String, Any?> = mutableMapOf()
    IIMChatRoomAnalytics.get()?.sendChatRoomMessage(
        contact,
        sessionInfo.singleChatFromUserId,
        params,
        null
    )
    params["to_user_id"] = contact?.uid ?: sessionInfo.singleChatFromUserId ?: ""
    params["enter_from"] = sessionInfo.enterFromForMob
    params["enter_method"] = sessionInfo.enterMethod
    sessionInfo.trafficTypeForMob?.let { params["traffic_type"] = it }
    params["process_id"] = sessionInfo.uuid
    params["enter_chat_time"] = System.currentTimeMillis().toString()
    // extra_info is sent only when the session carries extra params. tt_clid from the biz map is
    // merged into that JSON object, replacing any existing tt_clid. If parsing yields null,
    // extra_info becomes just the tt_clid object.
    if (sessionInfo.extrasInfoMobParams.isNotEmpty()) {
        var mergeExtraParams = sessionInfo.extrasInfoMobParams
        val ttClid = sessionInfo.bizInfoExtraMap?.optString("tt_clid")
        if (ttClid != null) {
            @Suppress("UNCHECKED_CAST")
            val extraMap = (MoshiUtils.fromJsonType(mergeExtraParams, object : TypeToken<Map<String, Any?>>() {}.type) as Map<String, Any?>?)
                ?.toMutableMap() ?: mutableMapOf()
            extraMap["tt_clid"] = ttClid
            mergeExtraParams = MoshiUtils.toJson(extraMap, false)
        }

        params["extra_info"] = mergeExtraParams
    }

    val extraParams = MoshiUtils.toJson(params, false)
    val convContext = ConvContext(sessionInfo.conversationId, sessionInfo.entranceType)
    val conversation = ConversationListModel.inst(ImBizType.TIKTOK_SOCIAL_IM).getData(sessionInfo.conversationId)
    // Without a cached conversation the event is skipped, because its conversation type and inbox
    // type are needed in the request.
    if (conversation == null) return
    B2CEventHandleApi.reportEvent(
        B2CEventRequestBody(
            convContext,
            1,
            extraParams,
            sessionInfo.conversationId,
            conversation.conversationType.toString(),
            conversation.inboxType.toString()
        )
    )
}
