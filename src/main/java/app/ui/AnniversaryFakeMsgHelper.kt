/*
 * Posts fake chat messages into a conversation through the pluggable fake-message service, and
 * does nothing when that service is absent. Pop-up messages use messageType 41 and a
 * per-conversation uuid. buildFakeMsgParams resolves that uuid, and each caller writes it back
 * into RelationshipCelebrationCache, both in memory and on disk under fakeMsgUuidKey, so repeated
 * sends reuse one uuid until a result callback erases it. Card messages use messageType 40 and one
 * fixed uuid.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import java.util.UUID

object AnniversaryFakeMsgHelper {

    /**
     * Sends the pop-up message first and then the fixed card message, each with the session uuid
     * and its own delete callback.
     */
    fun sendFakeMsgCards(info: SessionInfo) {
        pluggableSpi(FakeMsgOperatorService::class.java)?.sendFakeMsg(
            info.conversationId,
            buildFakeMsgParams(info.conversationId) { uuid ->
                RelationshipCelebrationCache.fakeMsgUuids[info.conversationId] = uuid
                RelationshipCelebrationCache.kevaRepo.storeString(
                    RelationshipCelebrationCache.fakeMsgUuidKey(info.conversationId),
                    uuid
                )
            },
            info.uuid,
            SessionDeleteCallback(info)
        )
        pluggableSpi(FakeMsgOperatorService::class.java)?.sendFakeMsg(
            info.conversationId,
            FakeMsgParams().apply {
                uuid = "fake-msg-story-friend-anniversary-card"
                messageType = 40
            },
            info.uuid,
            CardMsgDeleteCallback(info)
        )
    }

    fun sendPopUpFakeMsg(conversationId: String, callback: () -> Unit) {
        pluggableSpi(FakeMsgOperatorService::class.java)?.sendFakeMsg(
            conversationId,
            buildFakeMsgParams(conversationId) { uuid ->
                RelationshipCelebrationCache.fakeMsgUuids[conversationId] = uuid
                RelationshipCelebrationCache.kevaRepo.storeString(
                    RelationshipCelebrationCache.fakeMsgUuidKey(conversationId),
                    uuid
                )
            },
            null,
            FakeMsgResultCallback(conversationId, callback)
        )
    }

    /**
     * Sends the card params through the extended call with a null last argument, in the slot where
     * sendDelayedFakeMsg passes its delay.
     */
    fun deleteFakeMsgCards(info: SessionInfo) {
        pluggableSpi(FakeMsgOperatorService::class.java)?.sendFakeMsgExtended(
            info.conversationId,
            FakeMsgParams().apply {
                uuid = "fake-msg-story-friend-anniversary-card"
                messageType = 40
            },
            info.uuid,
            StatusLogCallback(),
            null
        )
    }

    /**
     * Unlike the other senders, this passes a fresh random UUID instead of a session uuid, and it
     * returns the service result, which is null when the service is absent.
     */
    fun sendDelayedFakeMsg(delayMillis: Long, conversationId: String) =
        pluggableSpi(FakeMsgOperatorService::class.java)?.sendFakeMsgExtended(
            conversationId,
            buildFakeMsgParams(conversationId) { uuid ->
                RelationshipCelebrationCache.fakeMsgUuids[conversationId] = uuid
                RelationshipCelebrationCache.kevaRepo.storeString(
                    RelationshipCelebrationCache.fakeMsgUuidKey(conversationId),
                    uuid
                )
            },
            UUID.randomUUID().toString(),
            StatusLogCallbackAlt(),
            delayMillis
        )

    fun buildFakeMsgParams(
        conversationId: String,
        onUuid: (String) -> Unit
    ): FakeMsgParams {
        // Example: with nothing cached for conversation "c1" at time 1000, the uuid is the pop-up
        // prefix followed by "c11000". onUuid runs before the field is set, so callers can persist
        // the value first.
        return FakeMsgParams().apply {
            // memory first, then the persisted uuid, else a new pop-up uuid
            val uuid = RelationshipCelebrationCache.fakeMsgUuids[conversationId]
                ?: RelationshipCelebrationCache.kevaRepo.getString(
                    RelationshipCelebrationCache.fakeMsgUuidKey(conversationId),
                    "fake-msg-story-friend-anniversary-pop-up$conversationId${System.currentTimeMillis()}"
                )
            onUuid(uuid)
            this.uuid = uuid
            messageType = 41
        }
    }
}
