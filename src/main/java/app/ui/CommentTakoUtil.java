/*
 * Scans a comment's text extras for one marked as a Tako user and reports the answer as a string
 * flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

public final class CommentTakoUtil {
    public static final int DEFAULT_VALUE = 0;
    private static final String FLAG_NONE = "0";
    private static final String FLAG_TAKO_USER = "1";

    // "1" when a type-0 text extra of the comment marks a Tako user, else "0"
    public static final String getTakoUserFlag(Comment comment) {
        // A null comment or a null extra list yields "0" instead of throwing.
        if (comment == null) {
            return FLAG_NONE;
        }
        List<TextExtraStruct> textExtra = comment.getTextExtra();
        if (textExtra == null) {
            return FLAG_NONE;
        }
        // Returns at the first match. Null entries, and extras whose type is not 0, are skipped
        // even when they carry the Tako mark.
        for (TextExtraStruct textExtraStruct : textExtra) {
            if (textExtraStruct != null && textExtraStruct.getType() == 0 && textExtraStruct.isTakoUser()) {
                return FLAG_TAKO_USER;
            }
        }
        return FLAG_NONE;
    }
}
