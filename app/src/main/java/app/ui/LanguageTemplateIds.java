/*
 * Maps eight locale tags to template ID strings in a static map built once at class load. Every
 * locale shown maps to the same ID.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class LanguageTemplateIds {
    /**
     * The keys are the same eight locales as CaptionUnsupportedLanguages' default list.
     */
    public static final Map<String, String> languageTemplateIds = MapUtilsKt.mapOfPairs(
            new Pair<>("zh-CN", "7436921572725625361"),
            new Pair<>("zh-TW", "7436921572725625361"),
            new Pair<>("ja-JP", "7436921572725625361"),
            new Pair<>("ko-KR", "7436921572725625361"),
            new Pair<>("ar-SA", "7436921572725625361"),
            new Pair<>("th-TH", "7436921572725625361"),
            new Pair<>("my-MM", "7436921572725625361"),
            new Pair<>("bn-BD", "7436921572725625361"));
}
