/*
 * Converts a java.util.Locale into a locale code string. The language is first normalised, and a
 * few language and region pairs are folded into compound keys such as "fr-CA". The result is then
 * looked up in a static table filled by the class initialiser, and anything not in the table
 * becomes "en". LIZ is a plain alias of resolveLocaleCode.
 */
package app.ui;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LocaleCodeResolver {
    /**
     * Keys are the normalised strings built by resolveLocaleCode, including the legacy codes "iw"
     * and "in" and the compound keys "tw", "fr-CA" and "en-GB"; values are what callers receive.
     */
    public static final Map<String, String> localeToCode = new HashMap<>();

    public static String LIZ(Locale locale) {
        return resolveLocaleCode(locale);
    }

    public static String resolveLocaleCode(Locale locale) {
        String ttLanguage;
        String ttRegion;
        // A null locale, or one with no language, is treated as English. The region is still read
        // whenever the locale is non-null, so "en" plus "GB" can become "en-GB".
        if (locale != null && ViewUtils5.getLanguage(locale) != null) {
            ttLanguage = ViewUtils5.getLanguage(locale);
            ttRegion = LocaleUtils2.getCountry(locale);
        } else {
            ttLanguage = "en";
            ttRegion = locale == null ? "" : LocaleUtils2.getCountry(locale);
        }
        // This check uses contains rather than equals, so any language containing "zh" with a
        // region containing "TW" becomes "tw", which the table maps to "zh-Hant-TW". A "zh" locale
        // with any other region stays "zh" and yields "zh-Hans".
        if (ttLanguage.contains("zh") && ttRegion.contains("TW"))
            ttLanguage = "tw";
        // Each of these pair checks is exact. For example, language "pt" with region "PT" stays
        // "pt" and yields "pt", while region "BR" gives "pt-BR". "fa" with a region other than
        // "IR" has no key and resolves to "en".
        if (ttLanguage.equals("fr") && ttRegion.equals("CA"))
            ttLanguage = "fr-CA";
        if (ttLanguage.equals("fa") && ttRegion.equals("IR"))
            ttLanguage = "fa-IR";
        if (ttLanguage.equals("pt") && ttRegion.equals("BR"))
            ttLanguage = "pt-BR";
        if (ttLanguage.equals("es") && ttRegion.equals("419"))
            ttLanguage = "es-419";
        if (ttLanguage.equals("en") && ttRegion.equals("GB"))
            ttLanguage = "en-GB";

        // Map legacy language codes to their current forms
        if (Build.VERSION.SDK_INT >= 35) {
            // Both spellings of Indonesian and of Hebrew are keys with the same value, so this
            // rewrite does not change their result. "ji" becomes "yi", which has no key and
            // resolves to "en".
            if (ttLanguage.equals("in"))
                ttLanguage = "id";
            if (ttLanguage.equals("iw"))
                ttLanguage = "he";
            if (ttLanguage.equals("ji"))
                ttLanguage = "yi";
        }

        // Example: the locale "de-AT" gives language "de", no compound rule applies, and the table
        // returns "de-DE".
        return localeToCode.containsKey(ttLanguage) ? localeToCode.get(ttLanguage) : "en";
    }

    static {
        localeToCode.put("en", "en");
        localeToCode.put("af", "af-ZA");
        localeToCode.put("ar", "ar");
        localeToCode.put("bn", "bn-IN");
        localeToCode.put("ceb", "ceb-PH");
        localeToCode.put("cs", "cs-CZ");
        localeToCode.put("de", "de-DE");
        localeToCode.put("el", "el-GR");
        localeToCode.put("es", "es");
        localeToCode.put("fi", "fi-FI");
        localeToCode.put("fil", "fil-PH");
        localeToCode.put("fr", "fr");
        localeToCode.put("iw", "he-IL");
        localeToCode.put("he", "he-IL");
        localeToCode.put("hi", "hi-IN");
        localeToCode.put("hu", "hu-HU");
        localeToCode.put("in", "id-ID");
        localeToCode.put("id", "id-ID");
        localeToCode.put("it", "it-IT");
        localeToCode.put("ja", "ja-JP");
        localeToCode.put("jv", "jv-ID");
        localeToCode.put("km", "km-KH");
        localeToCode.put("kn", "kn-IN");
        localeToCode.put("ko", "ko-KR");
        localeToCode.put("ml", "ml-IN");
        localeToCode.put("ms", "ms-MY");
        localeToCode.put("my", "my-MM");
        localeToCode.put("nl", "nl-NL");
        localeToCode.put("or", "or-IN");
        localeToCode.put("pa", "pa-IN");
        localeToCode.put("pl", "pl-PL");
        localeToCode.put("pt-BR", "pt-BR");
        localeToCode.put("ro", "ro-RO");
        localeToCode.put("ru", "ru-RU");
        localeToCode.put("sv", "sv-SE");
        localeToCode.put("ta", "ta-IN");
        localeToCode.put("te", "te-IN");
        localeToCode.put("th", "th-TH");
        localeToCode.put("tr", "tr-TR");
        localeToCode.put("ur", "ur");
        localeToCode.put("uk", "uk-UA");
        localeToCode.put("vi", "vi-VN");
        localeToCode.put("tw", "zh-Hant-TW");
        localeToCode.put("zh", "zh-Hans");
        localeToCode.put("zu", "zu-ZA");
        localeToCode.put("uz", "uz");
        localeToCode.put("da", "da");
        localeToCode.put("gu", "gu");
        localeToCode.put("mr", "mr");
        localeToCode.put("nb", "nb");
        localeToCode.put("fr-CA", "fr-CA");
        localeToCode.put("bg", "bg");
        localeToCode.put("et", "et");
        localeToCode.put("hr", "hr");
        localeToCode.put("lt", "lt");
        localeToCode.put("lv", "lv");
        localeToCode.put("sk", "sk");
        localeToCode.put("ca", "ca");
        localeToCode.put("sl", "sl");
        localeToCode.put("pt", "pt");
        localeToCode.put("ga", "ga");
        localeToCode.put("is", "is");
        localeToCode.put("kk", "kk");
        localeToCode.put("sq", "sq");
        localeToCode.put("az", "az");
        localeToCode.put("sw", "sw");
        localeToCode.put("es-419", "es-419");
        localeToCode.put("en-GB", "en-GB");
        localeToCode.put("fa-IR", "fa-IR");
    }
}
