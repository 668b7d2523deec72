/*
 * Completes a successful comment deletion. It closes the timing started before the request,
 * reports gift and delete-after-post analytics, updates the post and quick-reply trackers, removes
 * the comment from the list state and UI, and shows a toast. State is shared through static
 * holders (the CommentPerfMonitorUtil monitor, PostCommentTracker, the CommentEventLogger cache)
 * and through the view model, which also keeps the toast's follow-up action. The trace section
 * opened on entry is closed on both exits: the alias-aweme early return and the normal end.
 */
package app.ui

import Y.ACallableS414S0100000_24
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentDeleteVM
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS268S0300000_22
import kotlin.jvm.internal.AwS97S1200000_22

class DeleteCommentSuccessAction(
    private val viewModel: CommentDeleteVM,
    private val commentItem: BaseCommentItem,
    private val cid: String?,
    private val listState: ListState11<DiffItem2>,
    private val contextSource: CommentContextSource?,
    private val fragment: Fragment,
    private val fallbackSource: CommentContextSource
) {
    fun run() {
        TraceLogger.begin("CommentDeleteVM@9d4.deleteComment\$1\$2\$1")
        val perfMonitor = CommentPerfMonitorUtil.commentDeleteMonitor
        perfMonitor.endTime = System.currentTimeMillis()
        // The end time pairs with the startTime that DeleteCommentCoroutine2 set before the
        // request, and the finished monitor is then handed to Task6.
        Task6.submit(ACallableS414S0100000_24(perfMonitor, 2))

        val currentSource = viewModel.getContextSource()
        val comment = commentItem.comment
        val gift = comment.gift
        // The gift event is sent only when the comment carries a gift. enter_from, group_id and
        // author_id become null when there is no context source.
        if (gift != null) {
            val enterFrom = currentSource?.let { ctx ->
                CommentContextSourceKt.enterFrom(ctx)
            }
            val aweme = currentSource?.let { ctx ->
                CommentContextSourceKt.aweme(ctx)
            }
            val groupId = aweme?.aid
            val aweme2 = currentSource?.let { ctx ->
                CommentContextSourceKt.aweme(ctx)
            }
            val authorId = aweme2?.let { AwemeExtKt.getAuthorUid(it) }
            val giftId = commentItem.comment.gift?.id
            val paramsBuilder = ParamsBuilder()
            paramsBuilder.putString("enter_from", enterFrom)
            paramsBuilder.putString("group_id", groupId)
            paramsBuilder.putString("author_id", authorId)
            paramsBuilder.putObject(giftId, "gift_id")
            EventReporter41.report(paramsBuilder, "delete_gift_from_comment")
        }

        val commentCid = comment?.cid
        if (commentCid != null) {
            val lastPost = PostCommentTracker.lastPost
            // A match means the user deleted the comment they last posted. The duration is the
            // current time minus the stored time in the pair's second element; for example, a
            // stored 1000 and a current 4500 give 3500.
            if (commentCid == lastPost.first) {
                PostCommentTracker.deletedAfterPost = true
                val params = ParamsBuilder()
                params.putLong(
                    System.currentTimeMillis() - (lastPost.second as Number).toLong(),
                    "duration"
                )
                EventLogger13.trackEventAll("delete_after_post_comment", params.params)
            }
        }

        val awemeId = comment?.awemeId
        if (awemeId != null) {
            // The video id is recorded whether or not the comment matched the last post.
            PostCommentTracker.lastAwemeId = awemeId
        }

        val commentListKey = viewModel.commentListKey
        if (commentListKey != null) {
            val weakRef = viewModel.fragmentRef
            // If the key, the fragment or the ability is missing, no exposure is recorded.
            val ability = AbilityLookup.findExposureAbility(weakRef?.get(), commentListKey)
            if (ability != null) {
                ability.recordExposure(commentItem.comment)
            }
        }

        CommentLogger2.logInfo("CommentDeleteVM", "delete comment success delete")
        EventBus2.post(CommentVisibilityEvent(false, "", cid))

        val directReplyCid = commentItem.comment.directReplyCid
        // If the cache records this cid as the reply to directReplyCid, the entry's repliedCid is
        // set to an empty string and its count is kept. For example, repliedCid equal to cid with
        // count 3 becomes repliedCid "" with count 3.
        if (cid != null && StringUtils.isNonBlank(directReplyCid)) {
            val cache = CommentEventLogger.repliedCache
            val quickReplied = cache.get(directReplyCid)
            if (quickReplied != null && quickReplied.repliedCid == cid) {
                cache.put(directReplyCid, QuickReplyState("", quickReplied.count))
            }
        }

        // The comment is removed from listState through the view model's static helper, which
        // receives a one-element list.
        CommentDeleteVM.deleteCommentsOnUi(
            viewModel,
            ListUtils16.toList(arrayOf(commentItem.comment)),
            listState,
            contextSource,
            2
        )

        viewModel.runOnUIThread(
            AwS97S1200000_22(contextSource, cid, commentItem, 15)
        )

        val commonModel = contextSource?.commonModel
        // && binds tighter than ||, so the event is posted when the description is shown and not
        // forced hidden, or when the video is a no-permission one from comment history.
        if (commonModel != null
            && (!commonModel.forceHideCommentDesc && commonModel.shouldShowVideoDesc
                || commonModel.isNoPermissionVideoFromCommentHistory)
        ) {
            EventBus2.post(CommentUpdateEvent(commentItem.comment, 3))
        }

        // Comments with an alias aweme only get a confirmation toast
        if (commentItem.comment.aliasAweme != null && ReplyToggle.isEnabled()) {
            val toastBuilder = ToastBuilder6(fragment)
            toastBuilder.setMessageRes(R.string.f8e)
            toastBuilder.setIcon(R.raw.icon_tick_fill_small)
            toastBuilder.setStyleAttr(R.attr.zs)
            toastBuilder.show()
            // This early return skips the end call at the bottom, so it must close the trace
            // section itself.
            TraceLogger.end("CommentDeleteVM@9d4.deleteComment\$1\$2\$1")
            return
        }

        // Toast with the follow-up action kept on the view model
        val retryAction = AwS268S0300000_22(
            fragment, fallbackSource, commentItem, 20
        )
        // The toast action is read back from this property, so whatever is stored here is what the
        // toast runs.
        viewModel.retryAction = retryAction

        // Both branches show g6y with the same action; the gate only picks the toast class.
        if (LevelOneSettingGate.isLevelOne()) {
            val toastBuilder = ToastBuilder7(fragment)
            toastBuilder.setMessageRes(R.string.g6y)
            toastBuilder.setAction(viewModel.retryAction as () -> Unit)
            toastBuilder.show()
        } else {
            val toastBuilder = ToastBuilder6(fragment)
            toastBuilder.setMessageRes(R.string.g6y)
            toastBuilder.setAction(viewModel.retryAction as () -> Unit)
            toastBuilder.show()
        }

        TraceLogger.end("CommentDeleteVM@9d4.deleteComment\$1\$2\$1")
    }
}
