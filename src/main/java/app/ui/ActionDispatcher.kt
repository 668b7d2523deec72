/*
 * Turns a tap on a suggestion into a tracking report and a chat request. sendQuickReaction is the
 * entry point: it throttles the tap and reports a click event, then builds the tikbotSug map. It
 * then sends either a video message or a message-list request through the IMessageAbility found on
 * host. buildSugParams builds the tracking map used both for the click report and for the video
 * send. resolveRequestType picks the request code passed with either send.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import org.json.JSONObject
import java.util.UUID

/**
 * Holds no state of its own; everything comes from the arguments, the host's abilities,
 * TakoChatRuntime and TakoSignalRegistry.
 */
internal object ActionDispatcher {
    /**
     * The checks run in order, so a first sug whose last card type is special still gets 204. With
     * both arguments null, the result depends only on what isSpecialType(null) returns.
     */
    fun resolveRequestType(sugItem: RecommendSugItem?, lastBotMessage: Message?): Int {
        if (lastBotMessage?.mixFeed()?.cardType == 107) return 204
        if (sugItem?.sug?.isFirstSug == true) return 204
        if (ValidMessageTypes.isSpecialType(lastBotMessage?.mixFeed()?.cardType)) return 218
        return 202
    }

    /**
     * Later steps overwrite earlier keys, so step order sets precedence: base values, then the
     * owner's last message, mobParamMap, extraParams, impr_id, group ids, and finally
     * tako_session_id.
     */
    fun buildSugParams(
        sugItem: RecommendSugItem,
        processId: String?,
        sessionId: String?
    ): Map<String, String?> {
        // Show type 103 forces source 17. Otherwise a nonzero sugSource wins, and zero falls back
        // to 1 for a first sug or 2 otherwise; e.g. sugSource 0 with isFirstSug false gives "2".
        val sugSource = if (sugItem.sug.sugShowType == 103) {
            17
        } else {
            sugItem.sug.sugSource.takeIf { it != 0 }
                ?: if (sugItem.sug.isFirstSug) 1 else 2
        }

        // A null or empty reply uuid is reported as "none".
        val queryMessageId = sugItem.sug.replyUuid
            .takeIf { !it.isNullOrEmpty() }
            ?: "none"
        val params: MutableMap<String, String?> = mutableMapOf(
            "source" to sugSource.toString(),
            "rank" to sugItem.rank.toString(),
            "query_message_id" to queryMessageId,
            "log_id" to sugItem.sug.commonInfo.logId,
            "sug_id" to (sugItem.sugId ?: ""),
            "is_session_first_round" to if (sugItem.sug.isFirstSug) "1" else "0",
            "engine_message_type" to sugItem.sug.sugCardType.toString(),
            "interaction_name" to sugItem.getSugText()
        )

        val ownerLastMessage = sugItem.owner.lastMessage
        val ownerLastFeed = ownerLastMessage?.mixFeed()
        // When the owner has a last message, message_id is added and its feed's msgExt log_id
        // replaces the base log_id when present.
        if (ownerLastMessage != null) {
            params["message_id"] = ownerLastMessage.uuid
            params["log_id"] = ownerLastFeed?.msgExt?.get("log_id") ?: sugItem.sug.commonInfo.logId
        }

        // Only non-empty values are copied, so an empty string never blanks out a value set
        // earlier.
        sugItem.sug.mobParamMap?.forEach { (key, value) ->
            if (value.isNotEmpty()) {
                params[key] = value
            }
        }

        val isSugSessionSug = SugSessionChecker.isSugSession(sugItem.sug)
        // extraParams are merged only for a first sug or a sug-session sug.
        if (sugItem.sug.isFirstSug || isSugSessionSug) {
            sugItem.extraParams?.forEach { (key, value) ->
                if (value.isNotEmpty()) {
                    params[key] = value
                }
            }
        }

        // For a first sug, impr_id is always commonInfo.logId, replacing any impr_id copied from
        // the maps above.
        sugItem.sug.run {
            if (isFirstSug) {
                params["impr_id"] = commonInfo.logId
            }
        }

        if (isSugSessionSug) {
            // A sug-session sug without impr_id borrows a non-empty log_id.
            val imprId = params["impr_id"]
            if (imprId.isNullOrEmpty()) {
                params["log_id"]
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { params["impr_id"] = it }
            }

            processId?.takeIf { it.isNotBlank() }?.let { pid ->
                // Group ids recorded for this process, skipping blank values
                val sessionParams = if (pid.isBlank()) {
                    emptyMap()
                } else {
                    buildMap<String, String> {
                        TakoSignalRegistry.getGroupId(pid)
                            ?.takeIf { it.isNotBlank() }
                            ?.let { put("group_id", it) }
                        TakoSignalRegistry.getLastFeedGroupId(pid)
                            ?.takeIf { it.isNotBlank() }
                            ?.let { put("last_feed_group_id", it) }
                    }
                }
                params.putAll(sessionParams)
            }
        }

        // subConversationId takes precedence over sessionId; the key is left out when both are
        // empty, e.g. sub null and session "s1" gives "s1".
        val subId = sugItem.sug.subConversationId
        if (!subId.isNullOrEmpty() || !sessionId.isNullOrEmpty()) {
            params["tako_session_id"] = if (!subId.isNullOrEmpty()) subId else sessionId.orEmpty()
        }

        return params
    }

    fun sendQuickReaction(
        sugItem: RecommendSugItem?,
        host: SearchTreeEntry?,
        view: View,
        lastBotMessage: Message? = null,
        extraParams: Map<String, String> = emptyMap(),
        startWaitTimestamp: Long? = null
    ) {
        // Taps on the same view within 1000 ms are dropped, as are null items.
        if (ViewClickThrottle2.isWithinInterval(1000, view)) return
        if (sugItem == null) return

        if (SugSessionChecker.isSugSession(sugItem.sug)) {
            // Any sug-session tap resets TakoChatRuntime.state to 0 before anything is sent.
            TakoChatRuntime.state = 0
        }

        // Lazy, so each ability is looked up only if a branch below reads it.
        val contextAbilityRef = lazy { host?.getAbility(ITakoContextAbility::class.java) }
        val messageAbilityRef = lazy { host?.getAbility(IMessageAbility::class.java) }

        // A first sug adds words_content, impr_id and its extraParams to the enter params'
        // send-message and chat mob params.
        if (sugItem.sug.isFirstSug) {
            val params = mutableMapOf(
                "words_content" to (sugItem.getSugText() ?: ""),
                "impr_id" to sugItem.sug.commonInfo.logId
            )
            sugItem.extraParams?.takeIf { it.isNotEmpty() }?.let { params.putAll(it) }
            messageAbilityRef.value?.getEnterParams()?.run {
                addSendMessageMobParams(params)
                addChatMobParams(params)
            }
        }

        val isLastFeed107 = lastBotMessage?.mixFeed()?.cardType == 107
        // The quick-interaction click is reported only for items that are not SugItem when the
        // last card type is not 107. processId is passed only for sug sessions, so group ids
        // appear only then.
        if (!isLastFeed107 && sugItem !is SugItem) {
            val processId = contextAbilityRef.value?.getCommonParams()
                ?.getMapValueOrNull("process_id") as String?
            var sugParam = if (SugSessionChecker.isSugSession(sugItem.sug)) {
                buildSugParams(sugItem, processId, null)
            } else {
                buildSugParams(sugItem, null, null)
            }
            // Caller-supplied extraParams overwrite same-named keys from buildSugParams.
            sugParam += extraParams
            TikbotMobReporter.mobTikbotQuickInteractionClick(
                sugParam, contextAbilityRef.value?.getCommonParams(), startWaitTimestamp
            )
        } else {
            val sugText = sugItem.getSugText()
            val passExtra = sugItem.owner.sugData.passExtra
            val commonParams = contextAbilityRef.value?.getCommonParams()
            // Guide bar click event; reporting failures are ignored
            runCatching {
                val eventParams = JSONObject()
                eventParams.put("card_content", sugText)
                TikbotMobReporter.appendParams(eventParams, passExtra)
                TikbotMobReporter.appendParams(eventParams, commonParams)
                TikbotMobReporter.eventReporter.report("tikbot_guide_bar_click", eventParams)
            }
        }

        val tikbotSug = mutableMapOf<String, String?>(
            "is_resend" to "0",
            "interaction_type" to "quick_reaction",
            "message_type" to "text"
        )
        // sugMsgKey is the multi-language key mapped from the sug text when that entry exists and
        // is non-empty, otherwise "".
        val sugSource = if (sugItem.sug.sugMultiLanguageKeyMap.containsKey(sugItem.getSugText())
            && StringParser.isNotEmpty(sugItem.sug.sugMultiLanguageKeyMap[sugItem.getSugText()])
        ) {
            sugItem.sug.sugMultiLanguageKeyMap[sugItem.getSugText()] ?: ""
        } else {
            ""
        }
        if (TakoMultiConversationExperiment.isMultiConversationEnabled()) {
            // null for non-middle-page sugs, "after_feed" when afterFeedSource returns a value,
            // otherwise "general_sug".
            tikbotSug["word_page_source"] = when {
                !sugItem.sug.isMiddlePageSug -> null
                SugSessionChecker.afterFeedSource(sugItem.sug) != null -> "after_feed"
                else -> "general_sug"
            }
        }
        if (SugSessionChecker.isSugSession(sugItem.sug)) {
            // The caller's session_source wins; otherwise it is read from the context ability's
            // session holder, falling back to "".
            var sessionSource = extraParams["session_source"]
            if (sessionSource.isNullOrBlank()) {
                sessionSource = if (contextAbilityRef.value != null) {
                    contextAbilityRef.value?.getSessionHolder()?.value?.sessionSource ?: ""
                } else {
                    ""
                }
            }
            tikbotSug["session_source"] = sessionSource
            // On the video path, buildSugParams later overwrites this source with its own computed
            // value.
            tikbotSug["source"] = "17"
        }

        val messageAbility = host?.getAbility(IMessageAbility::class.java)
        // Only used to flag whether exactly one message exists when requesting the message list.
        val messageCount = messageAbility?.getMessageCount()
        val isSugSessionSug = SugSessionChecker.isSugSession(sugItem.sug)
        val lastFeed = sugItem.owner.lastMessage?.mixFeed()
        // True only when the owner's last message has a feed with at least one video.
        val hasFeedVideo = sugItem.owner.lastMessage?.let {
            lastFeed?.videos?.isNotEmpty() == true
        } ?: false

        var queryType: ExtraRequestInfo? = null
        var videoInfo: BaseVideo? = null
        if (isSugSessionSug) {
            if (hasFeedVideo) {
                // replyId prefers the sug's replyMsgId, then the last message's; values that are
                // empty, "0" or not numeric are skipped.
                val previousId = sugItem.owner.lastMessage?.msgId?.toLongOrNull()
                val replyId = (sugItem.sug.replyMsgId?.takeIf { it.isNotEmpty() && it != "0" }?.toLongOrNull()
                    ?: sugItem.owner.lastMessage?.replyMsgId
                    ?.takeIf { it.isNotEmpty() && it != "0" }?.toLongOrNull())
                queryType = ExtraRequestInfo(null, null, null, null, previousId, replyId, true)
                // Prefers the sug's own video, then the last feed's first video, each only with a
                // non-empty url list, so this may stay null.
                videoInfo = sugItem.sug.videoInfo?.takeIf { !it.urlList.isNullOrEmpty() }
                    ?: lastFeed?.videos?.firstOrNull()?.takeIf { !it.urlList.isNullOrEmpty() }
            } else {
                // Non-session sugs keep queryType null.
                queryType = ExtraRequestInfo(null, null, null, null, null, null, false)
            }
        }

        // The video send needs both a video and a hasVideos queryType; every other case sends text
        // through requestMessageList. Nothing is sent when host has no message ability.
        host?.getAbility(IMessageAbility::class.java)?.let { ability ->
            if (videoInfo != null && queryType?.hasVideos == true) {
                val processId = host?.getAbility(ITakoContextAbility::class.java)
                    ?.getCommonParams()?.getMapValueOrNull("process_id") as String?
                val sessionId = host?.getAbility(ITakoContextAbility::class.java)
                    ?.getSessionHolder()?.value?.sessionId
                    ?: ability.getSubConversationConfig()?.subConversationId
                // The full tracking map is merged into tikbotSug, replacing keys with the same
                // name such as source.
                tikbotSug.putAll(buildSugParams(sugItem, processId, sessionId))
                ability.sendVideoMessage(
                    question = sugItem.getSugText() ?: "",
                    videoInfo = videoInfo,
                    queryType = queryType,
                    commonParams = host?.getAbility(ITakoContextAbility::class.java)?.getCommonParams(),
                    tikbotSug = tikbotSug,
                    chatRequestType = resolveRequestType(sugItem, lastBotMessage),
                    sugMsgKey = sugSource,
                    clientMessageId = UUID.randomUUID().toString(),
                    enterLiveMobParams = ability.getEnterParams()?.let { TakoParamsUtil.mergeMobParams(it, false) }
                )
            } else {
                // Arguments are positional, so their order must match requestMessageList exactly;
                // each send gets a fresh UUID as its client message id.
                ability.requestMessageList(
                    sugItem.getSugText() ?: "",
                    true,
                    SessionType2.NORMAL_SUG,
                    host?.getAbility(ITakoContextAbility::class.java)?.getCommonParams(),
                    tikbotSug,
                    LinkedHashMap(),
                    null,
                    null,
                    sugSource,
                    messageCount == 1,
                    null,
                    0,
                    resolveRequestType(sugItem, lastBotMessage),
                    queryType,
                    null,
                    UUID.randomUUID().toString(),
                    null,
                    null
                )
            }
            // Runs after either send path.
            ability.setMaxCount(7)
        }
    }
}
