/*
 * Answers the getSocialGameLeaderBoard bridge call. It reads the member IDs of the conversation
 * and asks the social game API for the leaderboard of those users. It then builds one entry per
 * returned item, using the matching contact's name and first avatar URL. The result goes back
 * through the completion block.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

/**
 * BridgeMethod implementation of getSocialGameLeaderBoard
 */
class GetSocialGameLeaderBoardMethodIDL : SocialGameLeaderBoardMethodIDL() {
    override suspend fun handle(
        xBridgePlatformType: XBridgePlatformType, conversationId: String,
        params: SocialGameLeaderBoardParams, completionBlock: CompletionBlock<SocialGameLeaderBoardResult>, handler: ConversationBridgeMethod
    ): Unit {
        TraceLogger.begin("GetSocialGameLeaderBoardMethodIDL@c039.handle\$2")
        // A conversation that is not found throws instead of completing the block.
        val memberIds = ConversationManager.getStore(ConversationCategory.TIKTOK_SOCIAL_IM).getConversation(conversationId)
            ?.memberIds ?: throw Exception("conversation empty")
        val userIds = memberIds.map { it.toString() }
        // Member IDs are sent as a JSON string of text IDs. Without an API instance, resp is null
        // and the result's leaderboard stays null. Any response that is returned is checked with
        // checkValid before use.
        val resp = SocialGameApiHolder.api?.getLeaderBoard(
            params.gameId.toInt(),
            params.conversationId,
            JsonUtils.toJson(userIds) ?: throw Exception("json error")
        )?.also { it.checkValid() }
        val contactRepository = ContactServiceHolder.get().getScopedUserRepo()
        val result = XModelFactory.createModel(
            handler.IBridgeSdkContext?.containerID,
            SocialGameLeaderBoardResult::class
        ) as SocialGameLeaderBoardResult
        result.leaderboard = resp?.leaderboard?.let { list ->
            val entryList = mutableListOf<LeaderboardEntry>()
            for (item in list) {
                // Contacts are looked up by uid alone. An unknown contact leaves the entry's
                // avatar and name null, while its uid and score are still set.
                val contact = contactRepository.findContact(uid = item.uid, secUid = null, logSource = "im_chat")
                val entry = XModelFactory.createModel(
                    handler.IBridgeSdkContext?.containerID,
                    LeaderboardEntry::class
                ) as LeaderboardEntry
                entry.userId = item.uid
                entry.score = item.score
                entry.userAvatar = contact?.getDisplayAvatar()?.urlList?.getOrNull(0)
                entry.userName = contact?.displayName
                entryList.add(entry)
            }
            entryList
        }
        BridgeCallbacks.onResult(completionBlock, result)
        TraceLogger.end("GetSocialGameLeaderBoardMethodIDL@c039.handle\$2")
    }
}
