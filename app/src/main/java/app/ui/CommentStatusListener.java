/*
 * Callback that reports a new integer status for a comment, together with its Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CommentStatusListener {
   void onStatusChanged(Comment comment, int status, Aweme aweme);
}
