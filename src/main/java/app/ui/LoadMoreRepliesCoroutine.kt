/*
 * Loads the next page of reply history for the AI reply settings fragment and appends it to the
 * reply list's adapter, using the adapter's current item count as the second argument of the
 * request. An empty page or any failure hides the title view and sets hasNoMore. isLoadingMore is
 * cleared on every exit.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.aireply.LiveAIReplyApi
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.broadcast.aireply.LiveAIReplySettingFragment
import com.bytedance.android.livesdk.chatroom.model.CommentReplyListResponse
import com.bytedance.android.livesdk.userservice.UserService
import android.view.View

class LoadMoreRepliesCoroutine(
        private val fragment: LiveAIReplySettingFragment
) {

    suspend fun invokeSuspend() {
        try {
            // With no current user, this throws into the catch below, which marks the list as
            // having no more.
            val currentUserId =
                    (UserService.getInstance().user().currentUser as? User)?.id
                            ?: throw Exception("Can't get anchor id")

            val recyclerView = fragment.replyRecyclerView
            val adapter =
                    (recyclerView as? RecyclerView)?.adapter as? ReplyHistoryAdapter
                            ?: throw IllegalStateException("adapter is null")

            val api = ApiServiceProvider.get().getService(LiveAIReplyApi::class.java)
            // The offset grows with every appended page, so each call depends on rows already
            // shown.
            val count = adapter.itemCount
            val response = api.commentReplyList(currentUserId, count, 10)
            val replyList =
                    (response?.data as? CommentReplyListResponse.ResponseData)
                            ?.replyList
                            ?: throw Exception("response is null")

            // An empty page is taken as the end of the history.
            if (replyList.isEmpty()) {
                val titleView = fragment.titleView
                (titleView as? View)?.let { ViewUtils.setGone(it) }
                fragment.hasNoMore = true
            } else {
                val replyItems =
                        LiveAIReplySettingFragment.toReplyItems(replyList)
                adapter.items.addAll(replyItems)
                // The range starts at the old size. With 20 items and 10 added, size is 30, start
                // 20, count 10, so this must run after addAll.
                adapter.notifyItemRangeInserted(
                        adapter.items.size - replyItems.size,
                        replyItems.size
                )
            }
        } catch (e: Throwable) {
            val titleView = fragment.titleView
            (titleView as? View)?.let { ViewUtils.setGone(it) }
            fragment.hasNoMore = true
        } finally {
            fragment.isLoadingMore = false
        }
    }
}
