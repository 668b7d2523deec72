/*
 * Resolves a language code for a context's configured locale, falling back to the JVM default
 * locale, then remaps a few codes before returning the result.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public final class LocaleCodeHelper {
    public static final int DEFAULT_VALUE = 0;

    public static String getLocaleCode(Context context) {
        String language;
        Locale locale;
        Resources resources;
        Configuration config;
        // A null at any step (context, resources, configuration, locale, or the language derived
        // from it) switches to Locale.getDefault().
        if (context == null || (resources = context.getResources()) == null || (config = resources.getConfiguration()) == null || (locale = config.locale) == null || (language = ViewUtils2.languageOf(locale)) == null) {
            language = ViewUtils2.languageOf(Locale.getDefault());
        }
        // Remaps run in sequence: in becomes id, pt becomes pt_BR, zh becomes zh_Hant, and km
        // returns en. For example, a Portuguese locale yields pt_BR.
        if (TextUtils.equals(language, "in")) {
            language = "id";
        }
        if (TextUtils.equals(language, "pt")) {
            language = "pt_BR";
        }
        if (TextUtils.equals(language, "zh")) {
            language = "zh_Hant";
        }
        return TextUtils.equals(language, "km") ? "en" : language;
    }
}
