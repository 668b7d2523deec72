/*
 * Builds the comment being published or edited in the bulletin comment sheet and puts it into the
 * view model's repository straight away. The network work then goes to a publish coroutine on the
 * IO dispatcher. The draft text, reply target and page parameters all come from the view model.
 * Editing wraps a clone of the existing comment. A new comment gets a locally generated fake id.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID

class PublishCommentCoroutine2(
    private val editingItem: BulletinCommentSheetItem?,
    private val viewModel: BulletinCommentActionViewModel,
    private val enterFrom: String,
    private val context: Context,
    private val isReplyPanel: Boolean,
    private val source: String
) {
    suspend fun invokeSuspend(): Any {
        TraceLogger.begin("BulletinCommentActionViewModel@c42c.publishComment\$2")
        // When editing, the text comes from the edited comment and the draft plays no part.
        var inputText = if (editingItem != null) {
            editingItem.comment.text
        } else {
            viewModel.state.currentPublishText
        }
        val targetItem = viewModel.state.replyItem
        val targetComment = targetItem?.comment
        val newComment = if (editingItem != null) {
            val sourceComment = editingItem.comment
            val clonedComment = sourceComment.clone()
            // The clone gets the source's fake id explicitly, so the replacement keeps the local
            // identity of the item it updates.
            clonedComment.fakeId = sourceComment.fakeId
            // The last argument is true only when there is no reply target, that is, for a
            // top-level comment.
            CommentMapper.createCommentWrapper(
                clonedComment,
                viewModel.awemeId,
                viewModel.groupId,
                viewModel.hasMore,
                viewModel.avatarUrl,
                viewModel.isVideoOwner,
                viewModel.isAdmin,
                viewModel.isReplyEnabled,
                viewModel.pageFrom,
                enterFrom,
                CommentDisplayMode.START,
                targetComment == null
            )
        } else {
            val tempComment = Comment()
            tempComment.user = (pluggableSpi(IAccountService::class.java) as IAccountService?)
                ?.getAccountService()
                ?.curUser
            tempComment.text = inputText
            tempComment.commentType = 1
            // The fake id is the current time in milliseconds followed by a random UUID; for
            // example, millis 1000 gives "1000" followed by the UUID text.
            tempComment.fakeId = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(System.currentTimeMillis())
                    .append(UUID.randomUUID())
            )
            // A reply to a reply keeps the target's root and records the target's cid, uid and
            // nickname. A reply to a root comment uses the target's cid as its root. With no
            // target, every value read here is null.
            if (CommentMapper.isReplyComment(targetComment)) {
                tempComment.rootCommentId = targetComment?.rootCommentId
                tempComment.replyToReplyId = targetComment?.cid
                tempComment.replyToUserId = targetComment?.user?.uid
                tempComment.replyToNickName = targetComment?.user?.nickname
            } else {
                tempComment.rootCommentId = targetComment?.cid
            }
            if (viewModel.hasMore) {
                tempComment.labelText = context.getString(R.string.dhl)
                tempComment.labelType = 1
            }
            CommentMapper.createCommentWrapper(
                tempComment,
                viewModel.awemeId,
                viewModel.groupId,
                viewModel.hasMore,
                viewModel.avatarUrl,
                viewModel.isVideoOwner,
                viewModel.isAdmin,
                viewModel.isReplyEnabled,
                viewModel.pageFrom,
                enterFrom,
                CommentDisplayMode.START,
                targetComment == null
            )
        }
        // This empty check comes after the comment is built, so empty input leaves both the draft
        // and the repository untouched.
        if (inputText.isEmpty()) {
            TraceLogger.end("BulletinCommentActionViewModel@c42c.publishComment\$2")
            return Unit
        }
        viewModel.setState { copy(currentPublishText = "") }
        // Editing maps to UPDATE, no reply target to ADD_FIRSTLY_COMMENT, and anything else to
        // ADD_SECONDLY_COMMENT.
        if (editingItem != null) {
            viewModel.repo.applyCommentUpdate(
                existing = editingItem,
                new = newComment,
                type = CommentUpdateType.UPDATE
            )
        } else if (targetComment == null) {
            viewModel.repo.applyCommentUpdate(
                existing = null,
                new = newComment,
                type = CommentUpdateType.ADD_FIRSTLY_COMMENT
            )
        } else {
            viewModel.repo.applyCommentUpdate(
                existing = null,
                new = newComment,
                type = CommentUpdateType.ADD_SECONDLY_COMMENT
            )
        }
        // The repository already holds newComment before this IO-side publish starts. The built
        // comment, the target and the edited item are all passed along.
        CoroutineLauncher6.runWith(
            CoroutineDispatchers.ioDispatcher,
            PublishCommentCoroutine(
                viewModel,
                inputText,
                targetComment,
                isReplyPanel,
                newComment,
                enterFrom,
                source,
                context,
                targetItem,
                editingItem,
                null
            )
        )
        TraceLogger.end("BulletinCommentActionViewModel@c42c.publishComment\$2")
        return Unit
    }

}
