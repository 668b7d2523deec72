/*
 * Expands the hidden replies under one bulletin comment inside a mutable list of diff items,
 * running as a two-state suspend lambda. In state 0 it finds the sheet item whose comment id
 * matches the "more" item. If that comment already holds more loaded replies than the more item's
 * offset, it inserts rows for them and finishes without suspending. Otherwise it stores the sheet
 * item, sets label to 1 and asks the repository for replies, returning the suspended marker if the
 * fetch suspends. On either the immediate or the resumed result it merges new replies into the
 * comment, rewrites the more item at position and publishes items through setState.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSecondlyCommentResponse
import kotlin.jvm.functions.Function2

/**
 * Coroutine body that expands the secondary replies of a bulletin comment,
 * first from the replies already loaded and otherwise from the repository.
 */
class ExpandSecondlyCommentContinuation(

    val items: MutableList<DiffItem>,
    val commentMore: BulletinCommentMoreItem,
    val position: Int,
    val replyMore: BulletinCommentMoreItem,
    val model: BulletinCommentListViewModel,
    completion: Continuation<in ExpandSecondlyCommentContinuation>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Carries the matched sheet item across the suspension, because the resumed call at label 1
     * reads it from here rather than searching items again.
     */
    lateinit var commentItem: BulletinCommentSheetItem
    /**
     * State of the lambda: 0 means not started and 1 means waiting for fetchComments. Any other
     * value makes invokeSuspend throw.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, continuation: Continuation<*>?): Continuation<Unit> {
        // Builds a fresh instance from the same captured arguments, so each invoke starts at label
        // 0 with its own state.
        return ExpandSecondlyCommentContinuation(this.items, this.commentMore, this.position, this.replyMore, this.model, continuation as Continuation<in ExpandSecondlyCommentContinuation>?) as Continuation<Unit>
    }

    override fun invoke(obj: Any?, continuation: Any?): Any? {
        return (create(obj, continuation as Continuation<*>?) as ExpandSecondlyCommentContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        var result = obj
        // Every return below calls TraceLogger.end with this same tag, so any new early return
        // must do the same to keep begin and end paired.
        TraceLogger.begin("BulletinCommentListViewModel@38e.clickExpandSecondlyCommentButton$2")
        val coroutineSuspended = IntrinsicsJvm.getCOROUTINE_SUSPENDED()
        val commentItem: BulletinCommentSheetItem
        if (label == 0) {
            ResultUtils.throwOnFailure(obj)
            val commentMore = this.commentMore
            // Only the first matching sheet item is used; if none matches, items stay untouched
            // and the lambda ends.
            val sheetItem = items.filterIsInstance<BulletinCommentSheetItem>()
                .firstOrNull { it.comment.cid == commentMore.commentId }
            if (sheetItem == null) {
                TraceLogger.end("BulletinCommentListViewModel@38e.clickExpandSecondlyCommentButton$2")
                return Unit
            }
            // Local path: taken when offset is below the count of replies already attached, where
            // a null list counts as 0. For example, offset 0 with 4 loaded replies takes this
            // branch, while offset 4 with 4 loaded goes to the repository.
            if (this.commentMore.offset < NullableUnboxing.unboxIntOrZero(sheetItem.comment.replyComments?.size)) {
                val replyCommentTotal = sheetItem.comment.replyCommentTotal.toInt()
                val unboxIntOrZero = NullableUnboxing.unboxIntOrZero(sheetItem.comment.replyComments?.size)
                // True while the comment's total exceeds the loaded count, e.g. a total of 10 with
                // 4 loaded gives true.
                val canExpand = replyCommentTotal > unboxIntOrZero
                // Overwrites the more item at position rather than inserting, giving it the loaded
                // reply count as offset and a status from resolveStatus.
                ListProtector.set(
                    items, position,
                    BulletinCommentMoreItem.`copy$default`(
                        replyMore, NullableUnboxing.unboxIntOrZero(sheetItem.comment.replyComments?.size), 0, 0,
                        ExpandStatus.resolveStatus(replyCommentTotal, unboxIntOrZero, this.commentMore.replyCount, canExpand),
                        0, false, 109
                    )
                )
                // Drops replies whose cid already appears as a sheet item in items, so expanding
                // twice adds no duplicate rows; a null reply list yields an empty list.
                val wrappers = sheetItem.comment.replyComments
                    ?.filterNot { comment -> items.any { it is BulletinCommentSheetItem && it.comment.cid == comment.cid } }
                    ?.map { comment ->
                        BulletinHelper.createCommentWrapper(
                            comment, model.aid, model.isCreator, model.enterFrom, model.showTime, model.pageSize,
                            model.userId, model.sourceType, model.isDarkMode, model.isPreview, CommentItemType.DEFAULT, false
                        )
                    }
                    ?: emptyList()
                // Inserting at position pushes the more item down by wrappers.size, so the replies
                // sit above it.
                items.addAll(position, wrappers)
                // Positions are reassigned after the insertion so they match the final order
                // before the state is published.
                model.assignPositions(items)
                model.setState { withItems(items) }
                TraceLogger.end("BulletinCommentListViewModel@38e.clickExpandSecondlyCommentButton$2")
                return Unit
            }
            // Relies on the delegate's value being an OperatorProvider whose operator is a
            // BulletinCommentRepository; anything else throws ClassCastException here.
            val operator = (model.userInfoDelegate.value as OperatorProvider).operator as BulletinCommentRepository
            val commentId = this.commentMore.commentId
            val isCreator = model.isCreator.toString()
            val level = this.commentMore.level
            // Page size depends on level: 3 when level is 0 and 5 for any other level.
            val count = if (level == 0) 3 else 5
            // The item and label must be stored before the call, because a resume re-enters
            // invokeSuspend and sees only fields.
            this.commentItem = sheetItem
            label = 1
            result = operator.fetchComments(level, count, commentId, isCreator, this)
            if (result === coroutineSuspended) {
                TraceLogger.end("BulletinCommentListViewModel@38e.clickExpandSecondlyCommentButton$2")
                return coroutineSuspended
            }
            // The fetch returned without suspending, so control falls through to the shared merge
            // code with the local item.
            commentItem = sheetItem
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            commentItem = this.commentItem
            // Rethrows a failure that the fetch resumed with, before the result is used.
            ResultUtils.throwOnFailure(obj)
        }
        // Keeps only fetched replies whose cid is not already in the comment's reply list; a null
        // response or null comments leaves newComments null.
        val response = result as BulletinSecondlyCommentResponse?
        val newComments = response?.comments?.filterNot { comment ->
            commentItem.comment.replyComments?.any { it.cid == comment.cid } ?: false
        }
        // If the response is null, cursor falls back to the more item's level and hasMore falls
        // back to the more item's hasMore.
        val cursor = response?.cursor ?: commentMore.level
        val hasMore = response?.hasMore ?: commentMore.hasMore
        // With no reply list to merge, only the more item is rewritten, with offset 0 and a
        // refreshed status, and no rows are inserted.
        if (newComments == null) {
            ListProtector.set(
                items, position,
                BulletinCommentMoreItem.`copy$default`(
                    replyMore, 0, 0, 0,
                    ExpandStatus.resolveStatus(
                        commentItem.comment.replyCommentTotal.toInt(),
                        NullableUnboxing.unboxIntOrZero(commentItem.comment.replyComments?.size),
                        commentMore.replyCount, hasMore
                    ),
                    cursor, hasMore, 15
                )
            )
            model.setState { withItems(items) }
        } else {
            // New replies become the whole list when none are stored; otherwise they are appended
            // after the existing ones.
            if (commentItem.comment.replyComments == null) {
                commentItem.comment.replyComments = newComments
            } else {
                val comment = commentItem.comment
                comment.replyComments = buildList<Comment> {
                    addAll(commentItem.comment.replyComments ?: emptyList())
                    addAll(newComments)
                    distinctBy { it.cid }
                }
            }
            commentItem.comment.replyComments?.distinctBy { it.cid }
            val replyCommentTotal = commentItem.comment.replyCommentTotal.toInt()
            // Merged size, used both as the new offset and in resolveStatus, e.g. 4 existing plus
            // 5 new gives 9.
            val replyCount = NullableUnboxing.unboxIntOrZero(commentItem.comment.replyComments?.size)
            ListProtector.set(
                items, position,
                BulletinCommentMoreItem.`copy$default`(
                    replyMore, replyCount, 0, 0,
                    ExpandStatus.resolveStatus(replyCommentTotal, replyCount, commentMore.replyCount, hasMore),
                    cursor, hasMore, 13
                )
            )
            // Rows are built from newComments only and go above the more item; positions are then
            // reassigned and the state published.
            items.addAll(position, newComments.map { comment ->
                BulletinHelper.createCommentWrapper(
                    comment, model.aid, model.isCreator, model.enterFrom, model.showTime, model.pageSize,
                    model.userId, model.sourceType, model.isDarkMode, model.isPreview, CommentItemType.DEFAULT, false
                )
            })
            model.assignPositions(items)
            model.setState { withItems(items) }
        }
        TraceLogger.end("BulletinCommentListViewModel@38e.clickExpandSecondlyCommentButton$2")
        return Unit
    }

}
