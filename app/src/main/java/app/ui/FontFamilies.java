/*
 * Holds a fixed list of six font family names, built once when the class is first initialized, in
 * the order given.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FontFamilies {
    public static final List<String> FONT_FAMILIES;

    static {
        List<String> fonts;
        fonts = CollectionsKt.listOf(new String[]{"TikTok-Display-Regular", "TikTok-Display-Bold", "TikTok-Display-Medium", "TikTok-Text-Regular", "TikTok-Text-Bold", "TikTok-Text-Medium"});

        FONT_FAMILIES = fonts;
    }
}
