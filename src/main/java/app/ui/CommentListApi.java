/*
 * Declares the comment-list network calls in continuation-passing form: each method takes a
 * Continuation as its last argument and returns Object, so an implementation can return its value
 * directly or deliver it later through that continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentItemList;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CommentListApi extends ApiOperator {
   Object postComment(String awemeId, long cursor, int count, String insertIds, int firstType, int secondType, Aweme aweme, String enterFrom, List<String> ids, String extra, Long timestamp, Integer index, Function0<Unit> onFinish, boolean flag, Integer position, boolean enabled, String source, Continuation<? super CommentItemList> continuation);

   /**
    * Unlike postComment, ids here is a raw List and the continuation is untyped.
    */
   Object postReply(String awemeId, long cursor, int count, String insertIds, Aweme aweme, String enterFrom, List ids, boolean flag, Long timestamp, boolean enabled, Integer index, Continuation continuation);

   Object fetchCommentSetting(int type, int scene, String awemeId, Continuation continuation);
}
