/*
 * Resolves the app's current language to a short code. It asks the locale service for the current
 * locale string, translates that through a fixed table and falls back to "en" when the string is
 * not in the table or the lookup throws.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class CurrentLanguageResolver {
    /**
     * Keys are full locale tags as the locale service reports them. Values are mostly the bare
     * language ("tr-TR" gives "tr"), but some keep a region or script, such as "fi-FI", "ja-JP",
     * "pt-BR" and "zh-Hant", and "es" maps the other way, to "es-ES". A tag absent here, such as
     * "es-419" or "af-ZA", resolves to "en".
     */
    public static final Map<String, String> supportedLocaleMap = MapUtilsKt
            .mutableMapOf(
                    new Pair("ar", "ar"),
                    new Pair("bg", "bg"),
                    new Pair("bn-IN", "bn"),
                    new Pair("ceb-PH", "ceb"),
                    new Pair("cs-CZ", "cs"),
                    new Pair("da", "da"),
                    new Pair("de-DE", "de"),
                    new Pair("el-GR", "el"),
                    new Pair("en", "en"),
                    new Pair("en-GB", "en-GB"),
                    new Pair("es", "es-ES"),
                    new Pair("et", "et"),
                    new Pair("fi-FI", "fi-FI"),
                    new Pair("fil-PH", "fil"),
                    new Pair("fr", "fr"),
                    new Pair("fr-CA", "fr-CA"),
                    new Pair("gu", "gu"),
                    new Pair("he-IL", "he-IL"),
                    new Pair("hi-IN", "hi"),
                    new Pair("hr", "hr"),
                    new Pair("hu-HU", "hu"),
                    new Pair("id-ID", "id"),
                    new Pair("it-IT", "it"),
                    new Pair("ja-JP", "ja-JP"),
                    new Pair("jv-ID", "jv"),
                    new Pair("kk", "kk"),
                    new Pair("km-KH", "km-KH"),
                    new Pair("ko-KR", "ko"),
                    new Pair("lt", "lt"),
                    new Pair("lv", "lv"),
                    new Pair("mr", "mr"),
                    new Pair("ms-MY", "ms"),
                    new Pair("my-MM", "my"),
                    new Pair("nb", "nb"),
                    new Pair("nl-NL", "nl"),
                    new Pair("pl-PL", "pl"),
                    new Pair("pt-BR", "pt-BR"),
                    new Pair("ro-RO", "ro"),
                    new Pair("ru-RU", "ru"),
                    new Pair("sk", "sk"),
                    new Pair("sv-SE", "sv-SE"),
                    new Pair("th-TH", "th"),
                    new Pair("tr-TR", "tr"),
                    new Pair("uk-UA", "uk"),
                    new Pair("ur", "ur"),
                    new Pair("uz", "uz"),
                    new Pair("vi-VN", "vi"),
                    new Pair("zh-Hans", "zh"),
                    new Pair("zh-Hant-TW", "zh-Hant"));

    public static String currentLanguageCode() {
        // If getting the context or the locale service throws any Exception, it is swallowed and
        // the method returns "en" rather than propagating it.
        try {
            String localeCode = PipoServices.getLocaleService()
                    .getCurrentLocaleStr(PipoServices.getContextService().getApplicationContext());
            String lang = (String) supportedLocaleMap.get(localeCode);
            // A null from the table means the tag is not listed, and control drops through to the
            // default below.
            if (lang != null)
                return lang;
        } catch (Exception e) {
        }
        return "en";
    }
}
