/*
 * Drives translation of one comment and reacts to the results. translate sends the held comment to
 * the shared CommentTranslationCache2, and resetTranslate removes it. As an Observer of
 * TranslateResult, onChanged updates the loading view, then either passes formatted text to the
 * callback or shows the error.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.Collections;

public final class CommentTranslateObserver implements Translatable, Observer<TranslateResult> {
    public CommentTranslateCallback callback;
    public Comment comment;
    public Context context;
    public CommentLoadingView loadingView;
    public CommentLogParams logParams;
    public final CommentTranslationCache2 translationCache;

    public CommentTranslateObserver(Context context) {
        this.context = context;
        // This is the singleton instance, so every observer translates into and removes from the
        // same cache.
        this.translationCache = CommentTranslationCache2.INSTANCE;
    }

    @Override
    public final void translate() {
        Comment comment = this.comment;
        if (comment != null) {
            this.translationCache.translateComments(Collections.singletonList(comment), this.logParams, false);
        }
    }

    @Override
    public final void resetTranslate() {
        Comment comment = this.comment;
        if (comment != null) {
            this.translationCache.remove(comment);
        }
    }

    @Override
    public final void onChanged(TranslateResult translateResult) {
        // Results without a comment are dropped. So are results arriving when the context has no
        // Activity or the Activity is finishing, so nothing is drawn or toasted for a closing
        // screen.
        if (!(translateResult == null || translateResult.comment == null)) {
            Activity findActivity = TuxDialogHelper.findActivity(this.context);
            if (findActivity != null) {
                if (!findActivity.isFinishing()) {
                    // The comment comes from the result, not from the held field, and it is the
                    // one the callback receives.
                    Comment comment = translateResult.comment;
                    // status 1 means the translation is still loading
                    if (translateResult.status == 1) {
                        CommentLoadingView commentLoadingView = this.loadingView;
                        if (commentLoadingView != null) {
                            commentLoadingView.setLoading(true);
                            return;
                        }
                        return;
                    }
                    if (translateResult.success) {
                        CommentLoadingView commentLoadingView2 = this.loadingView;
                        if (commentLoadingView2 != null) {
                            commentLoadingView2.setLoading(false);
                        }
                        CommentLoadingView commentLoadingView3 = this.loadingView;
                        if (commentLoadingView3 != null) {
                            commentLoadingView3.hideContent();
                        }
                        CommentLogParams commentLogParams = this.logParams;
                        // logParams and callback are used here without null checks. Both must be
                        // set before a successful result arrives, or this throws
                        // NullPointerException.
                        TranslationLogParams2 translationLogParams = new TranslationLogParams2(commentLogParams.position, commentLogParams.index, commentLogParams.enterFrom, commentLogParams.authorId, commentLogParams.awemeId);
                        // The text is rebuilt from the comment's current text and extras through
                        // UserNameFormatter5, the extras come from formatExtras with null inputs,
                        // and the flag is always Boolean.FALSE.
                        this.callback.onTranslated(comment, UserNameFormatter5.formatText(comment, comment.getText(), comment.getTextExtra(), true, this.context), UserNameFormatter5.formatExtras(comment, null, null, this.context), Boolean.FALSE, translationLogParams);
                        return;
                    }
                    Exception error = translateResult.error;
                    CommentLoadingView commentLoadingView4 = this.loadingView;
                    if (commentLoadingView4 != null) {
                        commentLoadingView4.setLoading(false);
                    }
                    CommentLoadingView commentLoadingView5 = this.loadingView;
                    if (commentLoadingView5 != null) {
                        commentLoadingView5.hideContent();
                    }
                    // A failure without an Exception only stops loading and hides the content; no
                    // toast is shown.
                    if (error != null) {
                        ErrorToaster2.showError(this.context, error);
                    }
                }
            }
        }
    }
}
