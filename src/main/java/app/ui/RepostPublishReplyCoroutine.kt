/*
 * Creates an optimistic reply with freshly generated local ids and the current user, then upserts
 * it under the aweme id. It notifies the view model in PRE_PUBLISH state, then hands the same
 * struct and fake id to the server publish step.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostSyncViewModel

// Inserts a pre-publish reply locally, then sends it on the IO dispatcher.
class publishReply(
    val viewModel: RepostSyncViewModel,
    val awemeId: String,
    val replyTextParams: RepostReplyKeyboardParams,
    val content: String,
) {

    suspend operator fun invoke() {
        TraceLogger.begin("RepostSyncViewModel@ea3b.onPublishReply\$1")
        val text = replyTextParams.text
        // A null keyboard text becomes an empty string, so the struct never gets null text.
        val textToReplyTo = text ?: ""
        val replyToReplyData = replyTextParams.replyToReplyStruct
        val replyStruct: RepostReplyStruct
        // fakeId is generated separately from replyId, so diff items can match the reply by either
        // id.
        val fakeId = LocalIdGenerator.generate()
        // Without a target reply the three reply-to fields stay null. Otherwise they take the
        // target's replyId, nickname and uid.
        if (replyToReplyData == null) {
            val user = UserProvider.currentUser()
            val replyId = LocalIdGenerator.generate()
            replyStruct = RepostReplyStruct(replyId, content, textToReplyTo, System.currentTimeMillis(), 0, 0, user, 0, null, null, null, fakeId, false, UpvoteCacheState.PRE_PUBLISH)
            RepostInteractManager.upsertReply(replyStruct, awemeId)
        } else {
            val replyId = LocalIdGenerator.generate()
            val user = UserProvider.currentUser()
            replyStruct = RepostReplyStruct(replyId, content, textToReplyTo, System.currentTimeMillis(), 0, 0, user, 0, replyToReplyData.replyId, replyToReplyData.user?.nickname, replyToReplyData.user?.uid, fakeId, false, UpvoteCacheState.PRE_PUBLISH)
            RepostInteractManager.upsertReply(replyStruct, awemeId)
        }
        // This notification runs before the server step starts, so observers receive the
        // PRE_PUBLISH state first.
        viewModel.notifyReplyChanged(awemeId, replyStruct, UpvoteCacheState.PRE_PUBLISH, null, fakeId)
        CoroutineBuilders.withContextOn(CoroutineDispatchers.io, PublishReplyServerCoroutine(replyTextParams, content, awemeId, replyStruct.fakeId ?: "", viewModel, replyStruct, null))
        TraceLogger.end("RepostSyncViewModel@ea3b.onPublishReply\$1")
    }
}
