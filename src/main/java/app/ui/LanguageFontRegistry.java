/*
 * Associates language codes with a font item and defines the single default font item that every
 * listed language shares.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.timeportal.TimePortalTemplateFontItem;

import java.util.Map;

import kotlin.Pair;

public final class LanguageFontRegistry {
    public static final TimePortalTemplateFontItem defaultFontItem;
    public static final Map<String, TimePortalTemplateFontItem> languageFontMap;

    static {
        defaultFontItem = new TimePortalTemplateFontItem("525097", "TikTok-Display-Medium.ttf", 13);

        // Each of the twelve entries points at the same defaultFontItem instance. Codes that are
        // not listed, such as "en" or "ar", have no entry, and "zh-Hans" is keyed in full rather
        // than as "zh".
        languageFontMap = MapUtilsKt.mapOf(new Pair[]{
                new Pair("bg", defaultFontItem),
                new Pair("bn", defaultFontItem),
                new Pair("el", defaultFontItem),
                new Pair("he", defaultFontItem),
                new Pair("hi", defaultFontItem),
                new Pair("kk", defaultFontItem),
                new Pair("km", defaultFontItem),
                new Pair("ru", defaultFontItem),
                new Pair("uk", defaultFontItem),
                new Pair("ur", defaultFontItem),
                new Pair("zh-Hans", defaultFontItem),
                new Pair("my", defaultFontItem)
        });
    }
}
