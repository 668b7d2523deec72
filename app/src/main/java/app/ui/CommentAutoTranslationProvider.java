/*
 * Zero-argument lambda that reads the comment_auto_translation_enabled boolean setting on every
 * invoke; it keeps no state, so any caching is left to whoever holds it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentAutoTranslationProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public CommentAutoTranslationProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "comment_auto_translation_enabled", true, false);
    }
}
