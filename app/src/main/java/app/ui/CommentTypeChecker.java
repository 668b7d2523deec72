/*
 * Decides whether a comment is an alias-aweme comment: its type must be 2, and it must carry an
 * alias Aweme with a non-empty description.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentTypeChecker {

    public static boolean isAliasAwemeComment(Comment comment) {
        if (comment == null) {
            // A null comment is not an alias comment.
            return false;
        }
        if (comment.getCommentType() != 2) {
            return false;
        }
        Aweme aliasAweme = comment.getAliasAweme();
        // A type-2 comment whose alias Aweme is missing, or whose description is null or empty,
        // still gives false.
        if (aliasAweme != null) {
            String desc = aliasAweme.getDesc();
            if (desc != null && desc.length() != 0) {
                return true;
            }
        }
        return false;
    }
}
