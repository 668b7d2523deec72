/*
 * Wraps NotificationApi calls for bulletin comments: deleting, changing digg, fetching replies and
 * comment lists, and publishing. Every failure is folded into a return value rather than thrown:
 * deleteComment, updateCommentDigg and fetchReplies return ErrorResult with a bare Throwable,
 * while fetchComments and publishComment return null. The fetch and publish methods first ensure
 * the app context is initialized and check the network, treating a check that throws as offline.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFirstlyCommentListResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishCommentResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSecondlyCommentResponse
import com.ss.android.ugc.aweme.notification.api.NotificationApi

class CommentRepository : BulletinCommentRepository {

    override suspend fun deleteComment(commentId: String): LoadState3<Unit> {
        return try {
            val response = NotificationApi.getApi().deleteComment(commentId)
            // A nonzero status code is reported the same way as a thrown exception, so callers
            // cannot tell the two apart.
            if (response.status_code == 0) Success4(Unit) else ErrorResult(Throwable())
        } catch (e: Exception) {
            ErrorResult(Throwable())
        }
    }

    override suspend fun updateCommentDigg(commentId: String, digg: Int): LoadState3<Unit> {
        return try {
            val response = NotificationApi.getApi().updateCommentDigg(commentId, digg)
            if (response.status_code == 0) Success4(Unit) else ErrorResult(Throwable())
        } catch (e: Exception) {
            ErrorResult(Throwable())
        }
    }

    override suspend fun fetchComments(
        cursor: Int,
        count: Int,
        groupId: String,
        commentId: String
    ): BulletinSecondlyCommentResponse? {
        AppContextHolder20.ensureInitialized()
        val isOnline = try {
            NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        // Offline returns null without calling the API, the same value a failed or nonzero-status
        // response gives.
        if (!isOnline) return null
        return try {
            // Passes groupId and commentId with the paging cursor and count, followed by fixed
            // arguments this call always sends.
            val response = NotificationApi.getApi().fetchCommentReplies(
                groupId,
                commentId,
                cursor,
                count,
                18768,
                30,
                "tiktok_video_comment_general_new_index",
                null
            )
            if (response.statusCode == 0) response else null
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun fetchReplies(
        cursor: Int,
        commentId: String,
        count: Int,
        offset: Int
    ): LoadState3<BulletinFirstlyCommentListResponse> {
        AppContextHolder20.ensureInitialized()
        val isOnline = try {
            NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        // Offline yields an ErrorResult, so here, unlike fetchComments, the caller always gets a
        // non-null LoadState3.
        if (!isOnline) return ErrorResult(Throwable())
        return try {
            val response = NotificationApi.getApi().fetchCommentList(
                commentId,
                cursor,
                count,
                offset,
                18768,
                30,
                "tiktok_video_comment_general_new_index",
                null
            )
            if (response.statusCode == 0) Success4(response) else ErrorResult(Throwable())
        } catch (e: Exception) {
            ErrorResult(Throwable())
        }
    }

    override suspend fun publishComment(
        awemeId: String,
        content: String,
        parentId: String,
        replyToId: String,
        publishToOwner: Boolean?
    ): BulletinPublishCommentResponse? {
        AppContextHolder20.ensureInitialized()
        val isOnline = try {
            NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (!isOnline) return null
        return try {
            // Unlike the fetches, the response is returned without checking its status code, so a
            // server-side failure still comes back non-null.
            NotificationApi.getApi().publishComment(
                awemeId,
                content,
                parentId,
                replyToId,
                if (publishToOwner == true) 1 else 0,
                "0",
                30,
                3,
                18768,
                0
            )
        } catch (e: Exception) {
            null
        }
    }
}
