/*
 * Holds a fixed set of 22 locale tags, mixing bare codes such as "bg" with region-qualified ones
 * such as "fi-FI", next to a stateless singleton.
 */
package app.ui;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class SupportedLocales2 {
    public static final SupportedLocales2 INSTANCE = new SupportedLocales2();
    /**
     * Membership is an exact string match, so "fi" and "fr-FR" are not contained.
     */
    public static final Set<String> supportedLocales = ArraysKt.toSet(new String[]{
            "bg",
            "bn-IN",
            "ceb-PH",
            "et",
            "fi-FI",
            "fil-PH",
            "fr",
            "fr-CA",
            "hi-IN",
            "hr",
            "hu-HU",
            "id-ID",
            "jv-ID",
            "kk",
            "ms-MY",
            "nl-NL",
            "ro-RO",
            "ru-RU",
            "tr-TR",
            "uk-UA",
            "ur",
            "uz"});
}
