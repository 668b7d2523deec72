/*
 * Receives a translated comment with its formatted text, its text extras, a Boolean flag and the
 * logging parameters for the translation.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

public interface CommentTranslateCallback {
    void onTranslated(Comment comment, CharSequence text, List<TextExtraStruct> textExtra, Boolean flag, TranslationLogParams2 logParams);
}
