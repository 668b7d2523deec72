/*
 * Captures comment_auto_translation_btn_avoid_like_btn from getBooleanValue once, when the class
 * first initializes, in a final static boolean.
 */
package app.ui;

public final class CommentAutoTranslationBtnAvoidLikeBtn {
    public static final boolean commentAutoTranslationBtnAvoidLikeBtn;

    static {
        commentAutoTranslationBtnAvoidLikeBtn =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "comment_auto_translation_btn_avoid_like_btn", true, false);
    }
}
