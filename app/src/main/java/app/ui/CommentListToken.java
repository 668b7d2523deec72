/*
 * Gson type token that captures List<Comment> so elements deserialize as comments.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.List;

public class CommentListToken extends TypeToken<List<Comment>> {
}
