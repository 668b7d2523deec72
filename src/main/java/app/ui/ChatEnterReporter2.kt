/*
 * Builds and sends analytics events for entering a chat. buildEnterParams flattens an
 * EnterChatParams into string-keyed fields. reportEnterChat collects session, user, conversation
 * and group-owner details into a second map. It then sends "enter_chat", "enter_b2c_chat" or both,
 * each built as buildEnterParams(params) + mobParams. With the `+` merge, mobParams wins on any
 * duplicate key.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMCategoryAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil

object ChatEnterReporter2 {

    @JvmStatic
    fun buildEnterParams(params: EnterChatParams): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // Chat type 0 gives "business" when isTCM is set and "private" otherwise. Type 3 takes the
        // group chat type from service 5. Any other type gives "".
        val chatType = when (params.chatType) {
            0 -> if (params.isTCM) "business" else "private"
            3 -> {
                // is_master is written only for type 3 and before the putAll below; that map has
                // no is_master key, so the flag survives the merge.
                result["is_master"] = BooleanFlagMapper.toFlagString(ConfigManager3
                    .getService1().isMaster(params.sessionId))
                ConfigManager3.getService5().getChatTypeForMob(params.sessionId)
            }
            else -> ""
        }

        // Most nullable values fall back to "" so their keys are present even when unset;
        // author_id is passed through as is.
        result.putAll(mutableMapOf(
            "enter_from" to (params.enterFromForMob ?: ""),
            "enter_method" to (params.enterMethodForMob ?: ""),
            "conversation_id" to (params.sessionId ?: ""),
            "author_id" to params.authorId,
            "group_id" to (params.groupId ?: ""),
            "to_user_id" to (params.imUser?.uid ?: ""),
            "chat_type" to chatType,
            "panel_source" to (params.extraMobParams["panel_source"] ?: ""),
            "is_recommended_chat" to params.isRecommendedChat.let { if (it) "1" else "0" },
            "online_order" to when (params.alveVexType) {
                // alveVexType 27 reports "1", 31 reports "0", and any other value reports "".
                27 -> "1"
                31 -> "0"
                else -> ""
            },
            "push_label" to (params.outPushLabel ?: ""),
            "group_type" to (ConfigManager3.getService5().getGroupType(params.sessionId) ?: "")
        ))

        // The three push fields are copied only when an is_from_push key exists; a missing push_id
        // or push_type is sent as "".
        if (params.extraMobParams?.containsKey("is_from_push") == true) {
            result["is_from_push"] = params.extraMobParams["is_from_push"] ?: ""
            result["push_id"] = params.extraMobParams["push_id"] ?: ""
            result["push_type"] = params.extraMobParams["push_type"] ?: ""
        }

        // button_type is left out entirely when null rather than sent as "".
        params.buttonType?.let { result["button_type"] = it }
        return result
    }

    /**
     * The session id is required: when it is null the method returns before setting common params
     * or sending anything. shouldSendEnterChat gates only the "enter_chat" event. isB2c both
     * shapes the user status fields and adds the b2c event.
     */
    suspend fun reportEnterChat(
        params: EnterChatParams,
        info: SessionInfo?,
        isDraft: Boolean,
        user: IMUser?,
        sender: EventSender,
        shouldSendEnterChat: Boolean,
        isB2c: Boolean
    ) {
        val sessionId = params.sessionId ?: return
        val util = IMAnalyticsUtil
        // These common params go to IMAnalyticsUtil, and enter_method is fixed to "chat_panel"
        // there. The event maps carry enterMethodForMob instead.
        util.putCommonParam("enter_from", params.enterFromForMob)
        util.putCommonParam("enter_method", "chat_panel")

        val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversationById(info?.conversationId)

        val mobParams = mutableMapOf<String, Any?>()
        mobParams["if_draft"] = BooleanLabelMap.LABELS[isDraft]
        mobParams["process_id"] = info?.uuid
        // The map itself is passed, so the pet service can write its fields straight into
        // mobParams.
        StreakPetServiceHolder.getPetService().appendEnterChatParams(mobParams, sessionId, emptySet(), null, null)

        val statusParams = mutableMapOf<String, String>()
        // User status is gathered into a separate String map first, then merged into mobParams.
        IMChatRoomAnalytics.appendUserStatus(isB2c, statusParams, user, conversation, params.imUser?.uid ?: "", false)
        mobParams.putAll(statusParams)

        // extra_info is added only when the session's extras string is non-empty.
        if (StringParser.isNotEmpty(info?.extrasInfoMobParams)) {
            mobParams["extra_info"] = info?.extrasInfoMobParams ?: ""
        }

        info?.trafficTypeForMob?.let { mobParams["traffic_type"] = it }
        mobParams["is_message_request"] = IMCategoryAnalytics.getChatCategory(conversation)
        // The role is interpolated into a string, so a null role is sent as the text "null".
        mobParams["group_role"] = "${ConfigManager3.getService10().getGroupRole(sessionId)}"

        user?.let { mobParams["relation_tag"] = "${it.followStatus}" }

        // Follow status fields are added only for these two view-list entry methods, and only when
        // a user is known.
        if (params.enterMethodForMob == "story_views_list_panel" || params.enterMethodForMob == "views_list_panel") {
            user?.let {
                mobParams["follow_status"] = ContactServiceHolder.getContactApi().getRelationService().getFollowStatusForMob(it)
                params.followStatusRelation?.let { fsr ->
                    mobParams["follow_status_relation"] = "${fsr.toInt()}"
                }
            }
        }

        // The group owner is looked up among locally stored users. Account tags are added only if
        // every step of the chain is non-null.
        val owner = ContactServiceHolder.getContactApi().getUserRepository().fetchLocalUser(
            ConfigManager3.getService1().getGroupOwnerId(sessionId), null
        )
        owner?.imUserBizInfo?.userB2CAccountInfo?.userTags?.let {
            mobParams["group_owner_account_type"] = it
        }

        val modeParam = NoticeFeature.getInstance()?.getInboxMode()?.mobValue
        mobParams["inbox_mode"] = modeParam
        mobParams["inbox_session_id"] = FeedConfigHolder2.cachedValue ?: ""

        if (shouldSendEnterChat) {
            // buildEnterParams is called again for each event, so each send gets its own base map.
            sender.sendEvent("enter_chat", buildEnterParams(params) + mobParams)
        }

        // The b2c event is sent even when shouldSendEnterChat is false. sendChatRoomMessage fills
        // innerParams, which is merged into mobParams, so only this event carries those fields.
        if (isB2c) {
            val innerParams = mutableMapOf<String, Any>()
            IMChatRoomAnalytics.sendChatRoomMessage(user, user?.uid, innerParams, conversation)
            mobParams.putAll(innerParams)
            sender.sendEvent("enter_b2c_chat", buildEnterParams(params) + mobParams)
        }
    }
}
