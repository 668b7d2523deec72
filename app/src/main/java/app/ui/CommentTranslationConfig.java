/*
 * Caches one boolean setting read from the primary settings provider at class load.
 */
package app.ui;

public final class CommentTranslationConfig {
    public static final boolean commentNotTranslateByDefault = SettingsManager2.getPrimaryProvider().getBoolean(31744, "comment_auto_translation_not_translate_by_default", true, false);
}
