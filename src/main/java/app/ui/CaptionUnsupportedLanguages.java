/*
 * Gives the list of language tags for which caption formatting is unsupported. It reads a JSON
 * value from the primary settings provider and falls back to a built-in list of eight locales when
 * that value is absent or cannot be used.
 */
package app.ui;

import com.google.gson.k;
import com.google.gson.m;
import com.google.gson.n;

import java.util.List;

public final class CaptionUnsupportedLanguages {

    public static final List<String> unsupportedLanguages = ListUtils16.of(new String[]{
            "zh-CN", "zh-TW", "ja-JP", "ko-KR", "ar-SA", "th-TH", "my-MM", "bn-BD"});

    /**
     * The provider call gets the value stored under the caption-format unsupported-language key,
     * typed as n.
     */
    public static List getUnsupportedLanguages() {
        SettingsProvider provider = SettingsProvider.getPrimaryProvider();
        k key = (k) provider.getValue(
                n.class, null,
                "studio_editor_pro_caption_format_unsupported_language", true);
        // A null value, or one of type m, skips parsing and returns the defaults.
        if (key == null || key instanceof m) {
            return unsupportedLanguages;
        }

        Object raw;
        // Parse errors are caught and wrapped in a ResultFailure instead of propagating, so bad
        // JSON also yields the defaults.
        try {
            raw = (List) JsonParser2.getGson().fromJson(
                    key, new StringListTypeToken5().getType());
            Result2.constructor_impl(raw);
        } catch (Throwable t) {
            raw = new ResultFailure(t);
            Result2.constructor_impl(raw);
        }
        List result = (List) (Result2.isFailure_impl(raw) ? null : raw);
        // A failed parse or a null result falls back to the defaults. A parsed empty list is
        // returned as it is.
        return result == null ? unsupportedLanguages : result;
    }
}
