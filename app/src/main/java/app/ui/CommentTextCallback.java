/*
 * Callback handed a Comment together with the text prepared for displaying it.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public interface CommentTextCallback {
    void onTextReady(Comment comment, CharSequence charSequence);
}
