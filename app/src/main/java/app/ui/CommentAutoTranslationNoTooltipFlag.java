/*
 * Caches the boolean setting comment_auto_translation_no_tooltip, read a single time during class
 * initialization and never re-read.
 */
package app.ui;

public final class CommentAutoTranslationNoTooltipFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "comment_auto_translation_no_tooltip", true, false);
    }
}
