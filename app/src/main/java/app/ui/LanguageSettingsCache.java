/*
 * Holds mutable public static language state: a locale index and tag, a set of selected locales, a
 * fixed insertion-ordered set of language codes and a Keva repository.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class LanguageSettingsCache {

    public static int localeIndex = 0;
    public static String localeTag;
    public static Set<String> selectedLocales;
    public static final Set<String> fallbackLanguages = new LinkedHashSet<>(List.of("da", "nb", "uz", "et", "bg", "hr",
            "lv", "lt", "sk", "kk", "ca", "sl", "is", "sq", "pt", "ga", "sw", "en-GB", "es-419", "az"));

    public static final Keva kevaRepo = KevaImpl.getRepoSync("tti18n", 0);
}
