/*
 * Immutable bundle of comments to translate and their log parameters, plus the system language
 * read once from the translation service at construction, so a later change of language is not
 * reflected here.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.translation.service.ITranslationService;

import java.util.List;

public final class CommentTranslationInfo {
    public final List<? extends Comment> comments;
    public final String systemLanguage;
    public final CommentLogParams logParams;

    public CommentTranslationInfo(List<? extends Comment> commentList, CommentLogParams commentLogParams) {
        this.comments = commentList;
        this.logParams = commentLogParams;
        this.systemLanguage = ServiceManager.get()
            .getService(ITranslationService.class).getSystemLanguage();
    }
}
