/*
 * Builds string translation entries for an Aweme item and lets the base class set each one up
 * before returning it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public class AwemeTranslationFactory extends TranslationCacheBase<StringTranslationCacheValue> {
    public final StringTranslationCacheValue createEntry(
            Aweme aweme,
            String translatedText,
            String sourceLanguage,
            String targetLanguage,
            String statusMessage,
            boolean isPreloaded
    ) {
        // The constructor takes isPreloaded before statusMessage, so these two are swapped
        // relative to this method's parameters.
        StringTranslationCacheValue entry = new StringTranslationCacheValue(translatedText, sourceLanguage, targetLanguage, isPreloaded, statusMessage);
        // Runs after construction so the entry leaves here already tied to the item and target
        // language.
        initEntry(entry, aweme, targetLanguage);
        return entry;
    }
}
