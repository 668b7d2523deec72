/*
 * Resolves a CSS-style font family name to a Typeface built by FontHelper. loadTypeface lowercases
 * the name, finds which alias list contains it, and turns that list into a TextStyle through
 * buildFontStyle. Levels 3, 2 and 1 give weights 700, 500 and 400. Names found in no list produce
 * null instead of a Typeface.
 */
package app.ui;

import android.graphics.Typeface;

import java.util.List;
import java.util.Locale;

public final class FontLoader {
    /**
     * Each family appears bare, in single quotes and in double quotes, so quoted CSS values match
     * without stripping. All entries are lowercase to match the normalized input.
     */
    public static final List<String> boldAliases = ListUtils9.listOf(
            "proximanova-bold", "'proximanova-bold'", "\"proximanova-bold\"",
            "tiktokfont-bold", "'tiktokfont-bold'", "\"tiktokfont-bold\"");
    public static final List<String> semiboldAliases = ListUtils9.listOf(
            "proximanova-semibold", "'proximanova-semibold'", "\"proximanova-semibold\"",
            "tiktokfont-semibold", "'tiktokfont-semibold'", "\"tiktokfont-semibold\"");
    public static final List<String> regularAliases = ListUtils9.listOf(
            "proximanova-regular", "'proximanova-regular'", "\"proximanova-regular\"",
            "tiktokfont-regular", "'tiktokfont-regular'", "\"tiktokfont-regular\"");
    public static final List<String> displayBoldAliases = ListUtils9.listOf(
            "tiktokdisplayfont-bold", "'tiktokdisplayfont-bold'", "\"tiktokdisplayfont-bold\"");
    public static final List<String> displaySemiboldAliases = ListUtils9.listOf(
            "tiktokdisplayfont-semibold", "'tiktokdisplayfont-semibold'", "\"tiktokdisplayfont-semibold\"");
    public static final List<String> displayRegularAliases = ListUtils9.listOf(
            "tiktokdisplayfont-regular", "'tiktokdisplayfont-regular'", "\"tiktokdisplayfont-regular\"");

    /**
     * Levels outside 1..3 return null. The display flag changes only the second value, 28 instead
     * of 17, and the first and third values stay 0.
     */
    public static TextStyle buildFontStyle(int fontLevel, boolean isDisplayFont) {
        switch (fontLevel) {
            case 1:
                return isDisplayFont ? new TextStyle(0.0f, 28.0f, 0.0f, 400) : new TextStyle(0.0f, 17.0f, 0.0f, 400);
            case 2:
                return isDisplayFont ? new TextStyle(0.0f, 28.0f, 0.0f, 500) : new TextStyle(0.0f, 17.0f, 0.0f, 500);
            case 3:
                return isDisplayFont ? new TextStyle(0.0f, 28.0f, 0.0f, 700) : new TextStyle(0.0f, 17.0f, 0.0f, 700);
            default:
                return null;
        }
    }

    public static Typeface loadTypeface(String fontFamily) {
        // Locale.ENGLISH keeps the lowercasing independent of the device locale. A null fontFamily
        // throws NullPointerException here.
        String normalizedFontFamily = fontFamily.toLowerCase(Locale.ENGLISH);
        TextStyle textStyle = null;
        // Example: 'TikTokFont-Bold', single quotes included, lowercases to an entry of
        // boldAliases. That yields level 3, weight 700 and value 17.
        if (boldAliases.contains(normalizedFontFamily)) {
            textStyle = buildFontStyle(3, false);
        } else if (semiboldAliases.contains(normalizedFontFamily)) {
            textStyle = buildFontStyle(2, false);
        } else if (regularAliases.contains(normalizedFontFamily)) {
            textStyle = buildFontStyle(1, false);
        } else if (displayBoldAliases.contains(normalizedFontFamily)) {
            textStyle = buildFontStyle(3, true);
        } else if (displaySemiboldAliases.contains(normalizedFontFamily)) {
            textStyle = buildFontStyle(2, true);
        } else if (displayRegularAliases.contains(normalizedFontFamily)) {
            textStyle = buildFontStyle(1, true);
        }
        if (textStyle == null) {
            return null;
        }
        // Only the TextStyle's four fields vary. Every family passes the same constants for the
        // remaining arguments.
        return FontHelper.buildTypeface(
                textStyle.extraSpacing, textStyle.lineHeight, textStyle.offset, textStyle.weight, null,
                0.0f, 0, null, 240);
    }
}
