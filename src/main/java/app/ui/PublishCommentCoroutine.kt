package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishCommentResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS128S1200000_22
import kotlin.jvm.internal.AwS77S1300000_22
import runnables.ShowMessageRunnable

class PublishCommentCoroutine(
    private val viewModel: BulletinCommentActionViewModel,
    private val text: String,
    private val parentComment: Comment?,
    private val replyFlag: Boolean,
    private val sheetItem: BulletinCommentSheetItem,
    private val eventPage: String?,
    private val eventSource: String?,
    private val context: Context,
    private val replyItem: BulletinCommentSheetItem,
    private val rethinkItem: BulletinCommentSheetItem
) {

    suspend fun publish() {

        TraceLogger.begin("BulletinCommentActionViewModel@c42c.publishComment\$2\$1")

        val repo = (viewModel.repoHolder.value as OperatorHolder).operator as BulletinCommentRepository

        val repliedToCid = if (isReplyComment(parentComment)) {
            parentComment?.rootCommentId
        } else {
            parentComment?.cid
        }

        val replyToCid2 = if (isReplyComment(parentComment)) {
            parentComment?.cid
        } else {
            ""
        }

        val publishResponse: BulletinPublishCommentResponse? = repo.publishComment(
            viewModel.awemeId.toString(),
            text,
            repliedToCid,
            replyToCid2,
            replyFlag
        )

        publishResponse?.comment?.let {
            it.fakeId = sheetItem.comment.fakeId
        }

        publishResponse?.comment?.let {
            it.replyToNickName = sheetItem.comment.replyToNickName
        }

        val statusCode = publishResponse?.statusCode

        val repliedToCommentCid = if (isReplyComment(parentComment)) {
            parentComment?.rootCommentId ?: ""
        } else {
            parentComment?.cid ?: ""
        }

        val commentUserUid = parentComment?.user?.uid ?: ""

        val str = "comment_panel"
        val finalEventPage = eventPage ?: "bulletin_board_page"
        val finalEventSource = eventSource ?: str

        if (publishResponse != null && statusCode == 0) {

            val createdComment = publishResponse.comment
            val commentResponse2 = if (createdComment != null) {
                createCommentWrapper(
                    comment = createdComment,
                    groupId = viewModel.groupId,
                    awemeId = viewModel.awemeId,
                    isCreator = viewModel.hasMore,
                    avatarUrl = viewModel.avatarUrl,
                    isOwner = viewModel.isOwner,
                    isPublisher = viewModel.isRecommend,
                    isAwemePrivate = viewModel.isSticky,
                    fromPage = viewModel.fromPage,
                    eventPage = eventPage,
                    publishState = PublishState.SUCCESS,
                    isFirst = parentComment == null
                )
            } else {
                null
            }

            // Replace the fake comment with the one returned by the server
            viewModel.commentList.updateComment(sheetItem, commentResponse2, CommentUpdateType.UPDATE_FAKE_COMMENT)

            CommentEventReporter.reportCommentResponse(
                finalEventPage,
                finalEventSource,
                (if (commentResponse2 != null) commentResponse2.groupId else viewModel.groupId).toString(),
                (if (commentResponse2 != null) commentResponse2.awemeId else viewModel.awemeId).toString(),
                if (if (commentResponse2 != null) commentResponse2.isIdentityCreator else viewModel.hasMore) 1 else 0,
                1,
                1,
                if (parentComment != null) 1 else 0,
                commentResponse2?.fromPage ?: viewModel.fromPage ?: "",
                commentResponse2?.comment?.cid ?: "",
                commentResponse2?.comment?.commentLanguage ?: "",
                repliedToCommentCid,
                commentUserUid
            )
        } else {

            val resolveActivity = ActivityStack.currentHolder()
            val host = resolveActivity?.activity
            // Whether the fake comment is removed instead of being kept as failed
            val removeComment = if (host != null) {
                when (statusCode) {
                    3017002 -> true

                    2155, 3058, 3059 -> false

                    1001 -> {
                        try {
                            val textSheet = TextSheetBuilder(host)
                            textSheet.setMessage(
                                publishResponse?.statusMsg + ',' + host.getString(R.string.comment_error_dialog_suffix)
                            )
                            setButton(textSheet, AFwS254S0000000_22.`get$arr$`(817))
                            CoinTaskDialog(textSheet).show()
                        } catch (e: Exception) {
                            // the dialog is optional, errors while showing it are ignored
                        }
                        true
                    }

                    // Codes for which the server's own message is shown
                    5, 9, 13, 19, 100, 2053, 2055, 2056, 2084, 2146, 2147, 2148, 2152, 2209, 2554, 3050, 3055,
                    3056, 3057, 3220, 5049, 5051, 5052, 5053, 5054, 5055, 5056, 5057, 22, 3002034, 3002035,
                    3002037, 3002040, 3004014, 3004016, 3017017, 3017019 -> {
                        if (hasText(publishResponse?.prompts)) {
                            val prompts = publishResponse?.prompts ?: ""
                            postToMainThread(ShowMessageRunnable(host, prompts, 6))
                        } else if (hasText(publishResponse?.statusMsg)) {
                            val statusMsg = publishResponse?.statusMsg ?: ""
                            postToMainThread(ShowMessageRunnable(host, statusMsg, 6))
                        } else {
                            val string = host.resources.getString(R.string.comment_publish_failed)
                            postToMainThread(ShowMessageRunnable(host, string, 6))
                        }
                        true
                    }

                    8 -> {
                        val findActivity = ActivityStack.currentHolder()?.activity?.findActivity() as? HostActivity
                        if (findActivity != null) {
                            showLogin(findActivity, "comment_net_exception", "system_auto", null, null)
                        }
                        false
                    }

                    else -> {
                        val string = host.resources.getString(R.string.comment_publish_failed)
                        postToMainThread(ShowMessageRunnable(host, string, 6))
                        false
                    }
                }
            } else {
                false
            }

            if (publishResponse?.statusCode == 3017002) {
                publishResponse?.rethinkPopup?.let { popup ->
                    context.findHostActivity()?.supportFragmentManager?.let { supportFragmentManager ->
                        CommentServiceProvider.get().showRethinkPopup(
                            context,
                            supportFragmentManager,
                            popup,
                            false,
                            "bulletin_board_page",
                            "",
                            AwS77S1300000_22(viewModel, text, context, rethinkItem, 9),
                            AwS128S1200000_22(viewModel, text, replyItem, 6),
                            null,
                            null
                        )
                    }
                }
            }

            if (removeComment) {
                val updateType2 = if (parentComment == null) {
                    CommentUpdateType.REMOVE_FIRSTLY_COMMENT
                } else {
                    CommentUpdateType.REMOVE_SECONDLY_COMMENT
                }
                viewModel.commentList.updateComment(sheetItem, null, updateType2)
            } else {

                val comment4 = sheetItem.comment
                val clone = comment4.clone()
                clone.fakeId = comment4.fakeId

                val commentWrapper2 = createCommentWrapper(
                    comment = clone,
                    groupId = viewModel.groupId,
                    awemeId = viewModel.awemeId,
                    isCreator = viewModel.hasMore,
                    avatarUrl = viewModel.avatarUrl,
                    isOwner = viewModel.isOwner,
                    isPublisher = viewModel.isRecommend,
                    isAwemePrivate = viewModel.isSticky,
                    fromPage = viewModel.fromPage,
                    eventPage = eventPage,
                    publishState = PublishState.FAIL,
                    isFirst = parentComment == null
                )
                viewModel.commentList.updateComment(sheetItem, commentWrapper2, CommentUpdateType.UPDATE)
            }

            val isCreator = if (sheetItem.isIdentityCreator) 1 else 0
            val fromPage = sheetItem.fromPage
            val str5 =
                fromPage ?: (viewModel.fromPage ?: "")
            CommentEventReporter.reportCommentResponse(
                finalEventPage,
                finalEventSource,
                sheetItem.groupId.toString(),
                sheetItem.awemeId.toString(),
                isCreator,
                0,
                0,
                if (isReplyComment(parentComment)) 1 else 0,
                str5,
                "",
                "",
                repliedToCommentCid,
                commentUserUid
            )
        }
        TraceLogger.end("BulletinCommentActionViewModel@c42c.publishComment\$2\$1")

    }
}
