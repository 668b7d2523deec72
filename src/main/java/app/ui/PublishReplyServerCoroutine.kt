/*
 * Sends one repost reply to the server, logs a response event with a success or failure flag, then
 * runs a follow-up coroutine on the IO dispatcher. All request fields come from the keyboard
 * params, and fakeId is set on the returned reply and passed to both follow-ups. Returns the
 * server reply, or null on any failure.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.upvote.api.UpvoteApi
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostSyncViewModel

/**
 * Coroutine:发布转发评论
 */
class PublishReplyServerCoroutine(
    private val binder: RepostReplyKeyboardParams,
    private val repostContent: String,
    private val content: String,
    private val fakeId: String,
    private val viewModel: RepostSyncViewModel,
    private val replyStruct: RepostReplyStruct?,
) {

    /**
     * runCatching catches every Throwable, CancellationException included, so a cancelled request
     * also takes the failure branch.
     */
    suspend fun invoke(): RepostReplyStruct? {
        // Both branches log the same event and differ only in the last argument: 0 on success, 1
        // on failure. The role is 0 when no user resolves.
        return runCatching {
            // A missing repost id, repost user uid or author uid is sent as an empty string. The
            // replied-to ids stay null when replying to the repost itself.
            UpvoteApi.instance.publishRepostReply(
                binder.repostId ?: "",
                repostContent,
                binder.replyToReplyStruct?.replyId,
                content,
                binder.repostUser?.uid ?: "",
                binder.replyToReplyStruct?.user?.uid,
                binder.aweme?.author?.uid ?: ""
            )
        }.fold(
            onSuccess = { resp ->
                val repostId = binder.replyToReplyStruct?.repostId
                RepostEventTracker.trackReplyPublish(
                    "ttsocial_repost_reply_publish_response",
                    binder.enterFrom,
                    binder.clickFrom,
                    binder.aweme?.aid,
                    binder.rootRepostHasText.let { if (it) "repost_with_text" else "repost_no_text" },
                    binder.replyToReplyStruct.let { if (it != null) "reply_to_reply" else "reply_to_repost" },
                    binder.resolveRepostUser()?.uid,
                    repostContent,
                    binder.resolveRepostUser()?.let(UserRoleHelper::getRole) ?: 0,
                    repostId ?: binder.repostId,
                    binder.replyToReplyStruct?.replyId,
                    binder.friendsV3Scene,
                    0
                )
                val result = resp.repostReply
                result?.fakeId = fakeId
                DispatchersExtKt.withContext(DispatchersExt.getIO()) {
                    // Runs after the event is logged and after fakeId is copied onto result, so
                    // the success handler sees that fakeId. result is null when the response has
                    // no repostReply.
                    PublishReplySuccessCoroutine(viewModel, content, result, fakeId, binder).invoke()
                }
                result
            },
            onFailure = { e ->
                val repostId = binder.replyToReplyStruct?.repostId
                RepostEventTracker.trackReplyPublish(
                    "ttsocial_repost_reply_publish_response",
                    binder.enterFrom,
                    binder.clickFrom,
                    binder.aweme?.aid,
                    binder.rootRepostHasText.let { if (it) "repost_with_text" else "repost_no_text" },
                    binder.replyToReplyStruct.let { if (it != null) "reply_to_reply" else "reply_to_repost" },
                    binder.resolveRepostUser()?.uid,
                    repostContent,
                    binder.resolveRepostUser()?.let(UserRoleHelper::getRole) ?: 0,
                    repostId ?: binder.repostId,
                    binder.replyToReplyStruct?.replyId,
                    binder.friendsV3Scene,
                    1
                )
                DispatchersExtKt.withContext(DispatchersExt.getIO()) {
                    // The failure handler gets the thrown error together with the original
                    // replyStruct; invoke then returns null.
                    PublishReplyFailureCoroutine(viewModel, content, binder, e, fakeId, replyStruct).invoke()
                }
                null
            }
        )
    }
}
