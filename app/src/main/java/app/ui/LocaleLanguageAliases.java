/*
 * Maps locale tags to the language code they are grouped under. Most regional tags collapse to
 * their bare language, so "ar-EG", "ar-KW" and "ar" all yield "ar", and "fr-BE" and "fr-FR" both
 * yield "fr". A few variants keep their own code instead: "fr-CA", "pt-PT", "es-419", "sw-KE", and
 * "zh-Hant", which also takes in "zh-TW".
 */
package app.ui;

import java.util.HashMap;

import kotlin.Pair;

/**
 * Has no instance state; all use goes through the static table below.
 */
public final class LocaleLanguageAliases {
    /**
     * Lookup is an exact, case-sensitive string match, so a tag must use hyphens and carry the
     * same script subtags as the key. For example, "jv-Latn-ID" yields "jv", but "jv-ID", "fr_CA"
     * and "en-GB" find no entry and get returns null. Simplified Chinese is keyed as "zh-Hans",
     * "zh-CN" and "zh", each giving "zh", while "zh-TW" gives "zh-Hant", so the script or region
     * decides which Chinese code a tag reaches. Portuguese and Swahili split the same way: "pt-BR"
     * falls back to "pt" but "pt-PT" stays "pt-PT", and "sw-TZ" gives "sw" but "sw-KE" stays
     * "sw-KE". The field is a mutable HashMap, so a put anywhere changes every later lookup, and
     * its iteration order is not defined.
     */
    public static final HashMap<String, String> localeToLanguage = MapUtilsKt.hashMapOf(
            new Pair<>("ar", "ar"), new Pair<>("ar-BH", "ar"), new Pair<>("ar-TD", "ar"),
            new Pair<>("ar-EG", "ar"), new Pair<>("ar-IQ", "ar"), new Pair<>("ar-IL", "ar"),
            new Pair<>("ar-JO", "ar"), new Pair<>("ar-KW", "ar"), new Pair<>("ar-OM", "ar"),
            new Pair<>("ar-PS", "ar"), new Pair<>("ar-QA", "ar"), new Pair<>("ar-SD", "ar"),
            new Pair<>("ar-SY", "ar"), new Pair<>("ar-AE", "ar"), new Pair<>("ar-YE", "ar"),
            new Pair<>("en", "en"), new Pair<>("en-AS", "en"), new Pair<>("en-MH", "en"),
            new Pair<>("en-PR", "en"), new Pair<>("en-PH", "en"), new Pair<>("en-AE", "en"),
            new Pair<>("en-US", "en"), new Pair<>("en-UM", "en"), new Pair<>("en-VI", "en"),
            new Pair<>("fr", "fr"), new Pair<>("fr-BE", "fr"), new Pair<>("fr-BJ", "fr"),
            new Pair<>("fr-BF", "fr"), new Pair<>("fr-CM", "fr"), new Pair<>("fr-CF", "fr"),
            new Pair<>("fr-TD", "fr"), new Pair<>("fr-CG", "fr"), new Pair<>("fr-GQ", "fr"),
            new Pair<>("fr-FR", "fr"), new Pair<>("fr-GF", "fr"), new Pair<>("fr-PF", "fr"),
            new Pair<>("fr-GA", "fr"), new Pair<>("fr-GP", "fr"), new Pair<>("fr-MQ", "fr"),
            new Pair<>("fr-YT", "fr"), new Pair<>("fr-NC", "fr"), new Pair<>("fr-NE", "fr"),
            new Pair<>("fr-MC", "fr"), new Pair<>("fr-BL", "fr"), new Pair<>("fr-MF", "fr"),
            new Pair<>("fr-PM", "fr"), new Pair<>("fr-SN", "fr"), new Pair<>("fr-TG", "fr"),
            new Pair<>("fr-WF", "fr"), new Pair<>("de", "de"), new Pair<>("de-BE", "de"),
            new Pair<>("de-DE", "de"), new Pair<>("de-IT", "de"), new Pair<>("id", "id"),
            new Pair<>("id-ID", "id"), new Pair<>("it", "it"), new Pair<>("it-IT", "it"),
            new Pair<>("it-SM", "it"), new Pair<>("it-VA", "it"), new Pair<>("ja", "ja"),
            new Pair<>("ja-JP", "ja"), new Pair<>("ko", "ko"), new Pair<>("ko-KR", "ko"),
            new Pair<>("ko-KP", "ko"), new Pair<>("pt", "pt"), new Pair<>("pt-BR", "pt"),
            new Pair<>("ro", "ro"), new Pair<>("ro-RO", "ro"), new Pair<>("es", "es"),
            new Pair<>("es-ES", "es"), new Pair<>("th", "th"), new Pair<>("th-TH", "th"),
            new Pair<>("tr", "tr"), new Pair<>("tr-CY", "tr"), new Pair<>("tr-TR", "tr"),
            new Pair<>("vi", "vi"), new Pair<>("vi-VN", "vi"), new Pair<>("zh-Hans", "zh"),
            new Pair<>("zh", "zh"), new Pair<>("zh-CN", "zh"), new Pair<>("nl", "nl"),
            new Pair<>("nl-BE", "nl"), new Pair<>("nl-NL", "nl"), new Pair<>("fr-CA", "fr-CA"),
            new Pair<>("he", "he"), new Pair<>("he-IL", "he"), new Pair<>("ms", "ms"),
            new Pair<>("ms-MY", "ms"), new Pair<>("pl", "pl"), new Pair<>("pl-PL", "pl"),
            new Pair<>("ru", "ru"), new Pair<>("ru-RU", "ru"), new Pair<>("sv", "sv"),
            new Pair<>("sv-AX", "sv"), new Pair<>("sv-SE", "sv"), new Pair<>("zh-Hant", "zh-Hant"),
            new Pair<>("zh-TW", "zh-Hant"), new Pair<>("bn", "bn"), new Pair<>("bn-BD", "bn"),
            new Pair<>("bg", "bg"), new Pair<>("bg-BG", "bg"), new Pair<>("my", "my"),
            new Pair<>("my-MM", "my"), new Pair<>("ca", "ca"), new Pair<>("ca-AD", "ca"),
            new Pair<>("ca-IT", "ca"), new Pair<>("ceb", "ceb"), new Pair<>("ceb-Latn", "ceb"),
            new Pair<>("ceb-Latn-PH", "ceb"), new Pair<>("hr", "hr"), new Pair<>("hr-HR", "hr"),
            new Pair<>("cs", "cs"), new Pair<>("cs-CZ", "cs"), new Pair<>("da", "da"),
            new Pair<>("da-DK", "da"), new Pair<>("da-GL", "da"), new Pair<>("et", "et"),
            new Pair<>("et-EE", "et"), new Pair<>("fil", "fil"), new Pair<>("fil-PH", "fil"),
            new Pair<>("fi", "fi"), new Pair<>("fi-FI", "fi"), new Pair<>("el", "el"),
            new Pair<>("el-CY", "el"), new Pair<>("el-GR", "el"), new Pair<>("hi", "hi"),
            new Pair<>("hi-IN", "hi"), new Pair<>("hu", "hu"), new Pair<>("hu-HU", "hu"),
            new Pair<>("jv", "jv"), new Pair<>("jv-Latn", "jv"), new Pair<>("jv-Latn-ID", "jv"),
            new Pair<>("kk", "kk"), new Pair<>("kk-KZ", "kk"), new Pair<>("km", "km"),
            new Pair<>("km-KH", "km"), new Pair<>("lv", "lv"), new Pair<>("lv-LV", "lv"),
            new Pair<>("lt", "lt"), new Pair<>("lt-LT", "lt"), new Pair<>("nb", "nb"),
            new Pair<>("nb-NO", "nb"), new Pair<>("sk", "sk"), new Pair<>("sk-SK", "sk"),
            new Pair<>("uk", "uk"), new Pair<>("uk-UA", "uk"), new Pair<>("ur", "ur"),
            new Pair<>("ur-PK", "ur"), new Pair<>("uz", "uz"), new Pair<>("uz-Latn", "uz"),
            new Pair<>("uz-Latn-UZ", "uz"), new Pair<>("sq", "sq"), new Pair<>("sq-AL", "sq"),
            new Pair<>("is", "is"), new Pair<>("is-IS", "is"), new Pair<>("ga", "ga"),
            new Pair<>("ga-IE", "ga"), new Pair<>("pt-PT", "pt-PT"), new Pair<>("sl", "sl"),
            new Pair<>("sl-SI", "sl"), new Pair<>("gu", "gu"), new Pair<>("gu-IN", "gu"),
            new Pair<>("mr", "mr"), new Pair<>("mr-IN", "mr"), new Pair<>("te", "te"),
            new Pair<>("te-IN", "te"), new Pair<>("es-419", "es-419"), new Pair<>("sw", "sw"),
            new Pair<>("sw-TZ", "sw"), new Pair<>("sw-KE", "sw-KE")
    );
}
