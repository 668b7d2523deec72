/*
 * Contract for translating a comment and exposing its translation state and source, with separate
 * operations to show, reset and clear a translation.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CommentTranslator {
    void clearTranslation();

    boolean canTranslate(Comment comment);

    ValueState<TranslationState5> getTranslationState();

    MutableState getTranslationSource();

    void resetTranslation();

    void showTranslation();

    void translate();

    void translateComment(Comment comment, Aweme aweme, String text);
}
