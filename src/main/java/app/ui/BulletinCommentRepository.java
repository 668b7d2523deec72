/*
 * Declares the asynchronous comment operations the bulletin screen calls: updating a digg,
 * publishing, fetching replies by count and offset, fetching comments by aweme id and cursor, and
 * deleting. Each method takes a Continuation and returns Object, the Kotlin suspend calling
 * convention.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishCommentResponse;

import kotlin.Unit;

public interface BulletinCommentRepository extends ApiOperator {
    Object updateCommentDigg(String str, int digg, Continuation<? super AsyncState<Unit>> continuation);

    Object publishComment(String str, String str2, String str3, String str4, Boolean bool, Continuation<? super BulletinPublishCommentResponse> continuation);

    Object fetchReplies(int i, String commentId, int count, int offset, Continuation continuation);

    Object fetchComments(int i, int count, String awemeId, String cursor, Continuation continuation);

    Object deleteComment(String str, Continuation<? super AsyncState<Unit>> continuation);
}
