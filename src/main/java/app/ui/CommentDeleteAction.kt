/*
 * Removes deleted comments from every comment list that the fragment's assembler tracks, once a
 * deletion finishes. Deleted ids are first sorted into roots (type 1 or 225) and replies whose
 * root is also deleted. Each data source then gets a rebuilt copy of its items without those rows,
 * with thread flags recomputed when thread style is on. Only the target source goes on to update
 * the delete count, tell the view model, post a JS event and fire the delete notifier.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.commentv2.commentlist.util.CommentIntentionCellUtil
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentDeleteVM
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class CommentDeleteAction(
    val comments: List<Comment>?,
    val listState: ListState7<DiffItem>?,
    val viewModel: CommentDeleteVM,
    val contextSource: CommentContextSource?,
    val sync: Boolean
) : Function1<Result<Any?>, Unit> {
    /**
     * The result argument is not read; the work uses only the fields captured at construction.
     */
    override fun invoke(result: Result<Any?>): Unit {
        val commentsSnapshot = comments ?: return
        // The target falls back to the view model's source; it is checked only after the assembler
        // lookup, and a null target ends the call.
        val target = listState ?: viewModel.fallbackSource
        val commentListKey = viewModel.commentListKey
        val assembler = commentListKey?.let {
            AbilityProvider2.getAssemAbility(viewModel.fragmentRef?.get(), it)
        }
        if (target == null) return
        val resolvedSource = contextSource ?: viewModel.commentContextSource
        // Root ids come from comments of type 1 or 225; replies of type 2 under these roots are
        // collected below so they are not counted twice.
        val cids = mutableListOf<String>()
        commentsSnapshot.forEach { comment ->
            if ((comment.commentType == 1 || comment.commentType == 225)) {
                val cid = comment.cid
                if (cid != null) {
                    cids.add(cid)
                }
            }
        }
        // Replies whose root comment is deleted as well
        val replyCids = arrayListOf<String>()
        commentsSnapshot.forEach { comment ->
            if (comment.commentType != 2 || comment.rootCommentId !in cids) return@forEach
            val replyCid = comment.cid
            if (replyCid != null) {
                replyCids.add(replyCid)
            }
        }
        val finalCids = commentsSnapshot.map { it.cid }
        commentsSnapshot.forEach { comment ->
            AudioPlayerHolder.resume(CommentAudioUtils.createAudioItem(comment, resolvedSource), null)
        }
        // Without an assembler status map, nothing is removed from any list.
        val statusMap = assembler?.statusMap ?: return
        for (dataSource in statusMap.values) {
            if (dataSource == null) continue
            var replyCount = 0
            val isMainThread = dataSource == target
            // Edits go to a copy; deleteItems is read from the unmodified list, so it follows the
            // original row order.
            val items = ArrayList(dataSource.getItems())
            val appendComments = ArrayList<Comment>()
            val deleteItems = dataSource.getItems().filter {
                (it as? CommentCell)?.getComment()?.cid in finalCids
            }
            for (deleteInterface in deleteItems) {
                when (deleteInterface) {
                    is RootCommentItem,
                    is RootCommentCardItem -> {
                        // A deleted root takes its replies, their load-more row, the root row
                        // itself and any intention row pointing at it; reply ids are gathered into
                        // deleteCids during the filter.
                        val waitForDelete = deleteInterface as CommentOwner
                        val deleteCids = ArrayList<String>()
                        val removeItems = dataSource.getItems().filter {
                            when (it) {
                                is ReplyCommentItem -> {
                                    if (it.comment.rootCommentId == waitForDelete.getComment().cid) {
                                        it.comment?.cid?.let { cid -> deleteCids.add(cid) }
                                    }
                                    it.comment.rootCommentId == waitForDelete.getComment().cid
                                }

                                is ReplyLoadMoreItem -> it.rootCid == waitForDelete.getComment().cid

                                is RootCommentItem -> it.comment.cid == waitForDelete.getComment().cid

                                is RootCommentCardItem -> it.comment.cid == waitForDelete.getComment().cid

                                is IntentionItem -> if (it.targetCid == waitForDelete.getComment().cid) {
                                    CommentIntentionCellUtil.onIntentionCellRemoved()
                                    true
                                } else {
                                    false
                                }

                                else -> false
                            }
                        }
                        // Example: deleting root R (replyCommentTotal 3) together with its reply X
                        // gives replyCount 1 + 3 = 4; when X's own item comes up, X is in
                        // replyCids, so it adds nothing and its removal is a no-op.
                        replyCount = replyCount + 1 + waitForDelete.getComment().replyCommentTotal.toInt()
                        items.removeAll(removeItems)
                        // Only the first intention row targeting one of the removed replies is
                        // dropped.
                        items.firstOrNull { item ->
                            (item as? IntentionItem)?.targetCid in deleteCids
                        }?.let {
                            items.remove(it)
                            CommentIntentionCellUtil.onIntentionCellRemoved()
                        }
                    }

                    is ReplyCommentItem -> {
                        // Deleted replies are kept so the thread flags and the view model's
                        // onCommentsDeleted can use them.
                        appendComments.add(deleteInterface.comment)
                        val rootItem = items.firstOrNull {
                            (it as? CommentCell)?.getComment()?.cid == deleteInterface.comment.rootCommentId
                        }
                        // A lone reply lowers its root's replyCommentTotal by one and counts once;
                        // replies under a deleted root were already counted in the root's total.
                        if (deleteInterface.comment.cid !in replyCids) {
                            (rootItem as? CommentCell)?.getComment()?.let {
                                it.replyCommentTotal = it.replyCommentTotal - 1L
                            }
                            replyCount++
                        }
                        items.remove(deleteInterface)
                        items.firstOrNull { item ->
                            (item as? IntentionItem)?.targetCid == deleteInterface.comment.cid
                        }?.let {
                            items.remove(it)
                            CommentIntentionCellUtil.onIntentionCellRemoved()
                        }
                    }
                }
            }
            if (CommentFeatureFlags2.threadStyleEnabled) {
                val currentItems = dataSource.getItems()
                // When a deleted reply ended its thread, the previous row inherits that flag if it
                // is a reply under the same root; the search uses the rows from before removal.
                appendComments.forEach { if (it.threadHasMore != true) {
                    val index = currentItems.indexOfLast { item ->
                        item is CommentCell && item.getComment().cid == it.cid
                    }
                    if (index > 0) {
                        val moreItem =
                            currentItems.getOrNull(index - 1) as? ReplyCommentItem
                        if (moreItem?.comment?.rootCommentId == it.rootCommentId) {
                            moreItem?.comment?.threadHasMore = it.threadHasMore
                        }
                    }
                } }
                // Each remaining reply shows a thread continuation only when another reply or a
                // load-more row follows it and hasMoreInThread agrees; changed items are replaced
                // using copied params.
                items.forEachIndexed { index, item ->
                    if (item !is ReplyCommentItem) {
                        return@forEachIndexed
                    }
                    val nextItem = items.getOrNull(index + 1)
                    val newThreadHasMore = when (nextItem) {
                        is ReplyCommentItem -> {
                            CommentCategoryHelper.hasMoreInThread(item.comment)
                        }

                        is ReplyLoadMoreItem -> {
                            CommentCategoryHelper.hasMoreInThread(item.comment)
                        }

                        else -> false
                    }
                    val oldParams =
                        item.buildParams
                    if (newThreadHasMore != oldParams.threadHasMore) {
                        val newParams =
                            oldParams.copy(threadHasMore = newThreadHasMore)
                        items[index] = ReplyCommentItem(item.comment, newParams)
                    }
                }
            }
            dataSource.submitItems(items, null)
            // A non-target source stops here either way; the target clears the view model cache
            // when it has no comments left, then still goes on to the count and event steps.
            if (!CommentCategoryHelper.hasComments(dataSource)) {
                if (!isMainThread) continue
                val listKey = viewModel.commentListKey
                if (listKey != null) {
                    AbilityProvider2.getVMAbility(viewModel.fragmentRef?.get(), listKey)?.clearCache()
                }
            } else if (!isMainThread) {
                continue
            }
            // The delete count is updated asynchronously on the delete dispatcher, using the
            // replyCount built for this source.
            viewModel.assemVMScope.launch(CommentDeleteDispatcher.dispatcher) {
                viewModel.updateDeleteCount(resolvedSource, sync, replyCount, contextSource)
            }
            val listKey = viewModel.commentListKey
            if (listKey != null) {
                AbilityProvider2.getVMAbility(viewModel.fragmentRef?.get(), listKey)
                    ?.onCommentsDeleted(appendComments, false)
            }
            // Duplicate ids collapse in the set; an empty set sends no JS event, and empty or null
            // ids are left out of the cids array.
            val filterCids = finalCids.toSet()
            CommentLog.info("CommentDeleteVM", "postCommentDeleteJSEvent $filterCids")
            runCatching {
                if (filterCids.isEmpty()) return@runCatching
                val jsonObject = JSONObject().apply {
                    put("aweme_id", viewModel.commentContextSource?.let { it.aweme() }?.aid.orEmpty())
                    val jsonArray = JSONArray()
                    filterCids.forEach {
                        if (TextUtils.isEmpty(it).not()) jsonArray.put(it)
                    }
                    put("cids", jsonArray)
                }
                JsEventSender.send(
                    JsEvent(
                        System.currentTimeMillis(),
                        JsEventParams(jsonObject),
                        "comment_delete_event"
                    )
                )
            }.onFailure {
                // Failures while building or sending the event are swallowed and reported only
                // when DebugMonitor is enabled.
                if (DebugMonitor.enabled) {
                    DebugMonitor.report(it)
                }
            }
            CommentDeleteNotifier.notify(resolvedSource?.aweme()?.aid, null, false)
        }
    }
}
