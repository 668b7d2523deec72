/*
 * Sends dynamic-card messages to another user's chat and flags other users' conversations as
 * collaborative collections, both skipping the signed-in user's own id. sendDynamicCards filters
 * the id list, decodes each Base64 card string into a DynamicCardTemplate and launches one send
 * coroutine per card. markCollaborativeCollections looks up each remaining user's conversation in
 * the social IM store and writes the collaborative flag into its extras only when it is not
 * already true.
 */
package app.ui

import android.util.Base64
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate
import okio.ByteString

object CollectionUidHelper {
    @JvmStatic
    fun sendDynamicCards(
        enterFrom: String?,
        pushLabel: String?,
        nudgeReportLabel: String?,
        msgBodyStrList: List<String>?,
        userIdList: List<String>?
    ) {
        val userService = pluggableSpi(IUserService::class.java)
        // When the user service is absent this is null, so no id is filtered out.
        val currentUserId = userService?.currentUserID

        if (userIdList != null) {
            val targetUserIds = mutableListOf<String>()
            for (userId in userIdList) {
                if (userId != currentUserId) {
                    targetUserIds.add(userId)
                }
            }

            if (msgBodyStrList != null) {
                for (cardStr in msgBodyStrList) {
                    // Flag 0 is Base64.DEFAULT; a malformed string makes decode throw
                    // IllegalArgumentException, which propagates out of the loop to the caller.
                    val decodedBytes = Base64.decode(cardStr, 0)
                    val byteString = ByteString.byteStringOf(decodedBytes)
                    // A string that decodes to null is skipped; a decoded template of another
                    // class makes the cast throw.
                    val cardTemplate = TemplateDecoder.decodeTemplate(byteString) as DynamicCardTemplate?
                    
                    if (cardTemplate != null) {
                        // Every card goes to the conversation of the first remaining id, so with
                        // ids [me, A, B] and two cards, both cards are sent to A's conversation.
                        val conversationId = ServiceLocator.getIMService(false)
                            .getImChatService()
                            .getConversationId(ListUtils10.getItem(0, targetUserIds) as String?)
                        
                        val dispatcher = Dispatchers2.mainDispatcher
                        // Each card gets its own coroutine in a fresh IO scope, so sends run
                        // independently and their completion order is not fixed.
                        CoroutineLauncher4.launch(
                            CoroutineScopeFactory.create(IoDispatcher.dispatcher),
                            null, null,
                            SendDynamicMessageContinuation(
                                cardTemplate,
                                conversationId,
                                enterFrom,
                                pushLabel,
                                nudgeReportLabel,
                                null
                            ),
                            3
                        )
                    }
                }
            }
        }
    }

    @JvmStatic
    fun markCollaborativeCollections(userIdList: List<String>?) {
        if (userIdList != null) {
            for (userId in userIdList) {
                val userService = pluggableSpi(IUserService::class.java)
                val currentUserId = userService?.currentUserID
                
                if (userId != currentUserId) {
                    val conversationId = ServiceLocator.getIMService(false)
                        .getImChatService()
                        .getConversationId(userId)
                    
                    val storeManager = ConversationCategory.TIKTOK_SOCIAL_IM
                    val store = ConversationManager2.getStore(storeManager)
                    val conversation = store.getConversationById(conversationId)
                    
                    // Users whose conversation is not in the store are skipped; nothing is created
                    // for them.
                    if (conversation != null) {
                        val coreInfo = conversation.coreInfo
                        val ext = coreInfo?.ext
                        val status = ext?.get("a:collaborative_collection_status")
                        // String.toBoolean accepts only "true" ignoring case, so a missing ext
                        // map, missing key or any other text counts as false and triggers the
                        // write.
                        val isCollaborative = status?.toBoolean() ?: false
                        
                        if (!isCollaborative) {
                            val conversationIdUtil = ConversationIdUtil.conversationFor(conversationId)
                            // Only this one key is written, and the outcome of the update is
                            // handed to an EmptyActionCallback.
                            val extras = MapUtils4.singletonMap(Pair("a:collaborative_collection_status", "true"))
                            conversationIdUtil.updateExtras(extras, EmptyActionCallback())
                        }
                    }
                }
            }
        }
    }
}
