/*
 * Builds a bridge ConversationResult for one conversation id and reports it through the completion
 * block as either a success or a coded failure. Both the conversation and message-list components
 * must be present in the container. The conversation is then looked up in component state, then
 * through the IM client's sorted provider, then loaded by id. Once it is found, the code may
 * reload secondary messages and reads members and read indexes. It fills in the container's id if
 * that was empty and copies fields into nested result models. Each return ends the trace span
 * begun at entry.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageListComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Resolves a conversation for EcimGetConversationOnlineMethodIDL, loading it through the
 * GEC IM client when the detail container has none, and reports it to the bridge callback.
 */
class ConversationOnlineFetcher(
    val container: PigeonConversationDetailContainer,
    val completionBlock: CompletionBlock<ConversationResult>,
    val params: ConversationBridgeParams,
    val connectionManager: PigeonConnectionManager,
    val namespace: String,
) {
    /**
     * Suspends while each IM client lookup is pending; the continuation goes to SortOrderCallback,
     * so the coroutine waits until that callback or the failure handler resumes it.
     */
    suspend fun fetch() {
        TraceLogger.begin("EcimGetConversationOnlineMethodIDL@384b.handle\$1\$1")

        val conversationComponent = ContainerComponents
            .find(container, PigeonConversationComponentApi::class)
        if (conversationComponent == null) {
            // Both component checks fail with 9998, so only the message tells which component was
            // missing.
            BridgeCallbacks.fail(completionBlock, 9998, "conversationComponent not found")
            TraceLogger.end("EcimGetConversationOnlineMethodIDL@384b.handle\$1\$1")
            return
        }

        val messageListComponent = ContainerComponents
            .find(container, PigeonMessageListComponentApi::class)
        if (messageListComponent == null) {
            BridgeCallbacks.fail(completionBlock, 9998, "messageListComponent not found")
            TraceLogger.end("EcimGetConversationOnlineMethodIDL@384b.handle\$1\$1")
            return
        }

        val conversationId = params.conversationId

        // Holds the pigeon, not a conversation; its pigeonIMClient serves every lookup below.
        val conversation = connectionManager.pigeon

        // Try state first, then fallback through IM client
        var found: Conversation? = conversationComponent
            .conversationState()
            .value
            ?.conversation

        if (found == null) {
            // If issuing the lookup throws, the continuation is resumed with null and the next
            // fallback runs; otherwise resuming is left to SortOrderCallback.
            found = suspendCoroutine { cont ->
                runCatching {
                    conversation.pigeonIMClient.conversationCore
                        .sdkImReproducerProvider()
                        .sortedConversationProvider(conversationId, SortOrderCallback(cont, 1))
                }.onFailure { cont.resume(null) }
            }
        }
        if (found == null) {
            // The id is passed both as a string and parsed to a Long; any exception while building
            // or issuing the call resumes with null, which leads to the 1005 failure.
            found = suspendCoroutine { cont ->
                runCatching {
                    conversation.pigeonIMClient.conversationCore
                        .sdkImReproducerProvider()
                        .loadConversation(
                            conversationId,
                            CastLongProtector.parseLong(conversationId),
                            ConversationQueryOption.DEFAULT,
                            SortOrderCallback(cont, 2),
                        )
                }.onFailure { cont.resume(null) }
            }
        }
        if (found == null) {
            BridgeCallbacks.fail(completionBlock, 1005, "conversation not found")
            TraceLogger.end("EcimGetConversationOnlineMethodIDL@384b.handle\$1\$1")
            return
        }

        val conv: Conversation = found

        // The reload runs only while secondaryMessages holds a DoneOutcome, and any exception from
        // it is swallowed so the result is still built.
        val needsSecondaryReload = messageListComponent
            .secondaryMessages().value is DoneOutcome
        if (needsSecondaryReload) {
            runCatching { messageListComponent.reload() }
        }

        val memberList = conversation.pigeonIMClient.conversationCore
            .conversationMembers(conversationId)
            .memberList()
        val indexList = conversation.pigeonIMClient.conversationCore
            .syncTaskTracker()
            .readIndexFetcher(conversationId)
        // Keys read indexes by uid so each member can find its own; if two entries share a uid the
        // last one wins, and a null list gives every member a null pigeonReadIndex.
        val indexMap = indexList?.associateBy { it.uid } ?: emptyMap()

        // Only a container with no id yet adopts the requested one and notifies its listeners; an
        // existing id is never overwritten, even when it differs.
        if (container.conversationId.isEmpty()) {
            container.conversationId = params.conversationId
            container.listeners.forEach { it.onConversationStateCaptured() }
        }

        val result: ConversationResult = ResultModelFactory.create(ConversationResult::class.java, namespace)
        result.id = conv.conversationId
        result.shortId = conv.conversationShortId.toString()
        val coreInfo = conv.coreInfo
        // A missing coreInfo, ext or countdown_time key leaves countdownTime null.
        val countdownTime = coreInfo?.ext?.get("countdown_time")
            ?.let { CastLongProtector.parseLong(it) }
        result.countdownTime = countdownTime
        // Only the string "true", in any letter case, makes countdown true; any other value or a
        // missing key gives false.
        val isCountdown = coreInfo?.ext?.get("countdown")?.toBoolean() ?: false
        result.countdown = isCountdown
        result.conversationType = conv.conversationType
        result.members = memberList.map { member ->
            val elem = NestedModelFactory.create(namespace, ConversationMemberAlt::class)
            val readIndexVal = indexMap[member.uid]?.let { p -> p.readIndex.toString() }
            elem.pigeonReadIndex = readIndexVal
            elem.bizRole = member.alias
            elem.userId = member.uid.toString()
            elem.sortOrder = member.sortOrder
            elem.secUserId = member.secUid
            elem
        }
        result.readIndex = conv.readIndex.toString()
        result.member = conv.isMember
        result.unreadCount = conv.unreadCount
        result.bizExt = conv.bizExt?.utf8()
        result.updateAt = conv.updatedTime
        val coreInfoAlt = NestedModelFactory.create(namespace, ConversationCoreInfo2::class)
        // Without coreInfo, name and owner ids become empty strings and version becomes 1, while
        // desc, ext, icon and notice stay null.
        coreInfoAlt.name = coreInfo?.name ?: ""
        coreInfoAlt.ownerId = coreInfo?.owner?.toString() ?: ""
        coreInfoAlt.secOwnerId = coreInfo?.secOwner ?: ""
        coreInfoAlt.version = coreInfo?.version ?: 1
        coreInfoAlt.desc = coreInfo?.desc
        coreInfoAlt.ext = coreInfo?.ext
        coreInfoAlt.icon = coreInfo?.icon
        coreInfoAlt.notice = coreInfo?.notice
        coreInfoAlt.inboxType = conv.inboxType
        result.coreInfo = coreInfoAlt
        val settingAlt = NestedModelFactory.create(namespace, ConversationSettingInfoAlt::class)
        // Without settingInfo, ext is an empty map and version is 1; readIndex here comes from the
        // same conv.readIndex as the top-level field.
        settingAlt.ext = conv.settingInfo?.ext ?: emptyMap()
        settingAlt.readIndex = conv.readIndex.toString()
        settingAlt.minIndex = conv.minIndex.toString()
        settingAlt.version = conv.settingInfo?.version ?: 1
        result.settingInfo = settingAlt

        BridgeCallbacks.succeed(completionBlock, result)
        TraceLogger.end("EcimGetConversationOnlineMethodIDL@384b.handle\$1\$1")
    }
}
