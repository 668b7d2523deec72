/*
 * Decides whether a video item gets translation support and which language its description is in.
 * shouldShowTranslateEntry is the combined check: a feature flag, then shouldShowTranslate, then
 * whether the content language falls outside the allowed set built by getAllowedLanguages. That
 * set is the system language plus every language the translation service reports as supported.
 * getTranslatedDescLanguage prefers the language from the search description and falls back to the
 * item's own description language.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.TranslateSearchDesc;

import java.util.Set;

public final class AwemeTranslateUtils {
    public static final int ZERO = 0;

    /**
     * Returns false only when there is no caption (or no item) and the service also says the
     * language is not translatable; a caption alone is enough to return true.
     */
    public static final boolean shouldShowTranslate(Aweme aweme) {
        if ((aweme == null || CaptionItemHelper.findCaption(aweme) == null) && !TranslationServiceProxy.INSTANCE.isLanguageTranslatable(aweme, getSystemLanguage())) {
            return false;
        }
        return true;
    }

    @StrategyMarker
    public static final Set getAllowedLanguages() {
        Set<String> languages = SetFactory.setOf(getSystemLanguage());
        for (String language : TranslationServiceProxy.INSTANCE.getSupportedLanguages()) {
            languages.add(language);
        }
        return languages;
    }

    public static final String getSystemLanguage() {
        return TranslationServiceProxy.INSTANCE.getSystemLanguage();
    }

    /**
     * A null language counts as allowed, so null never enables the translate entry. Example: with
     * system language en and supported languages {fr}, "de" returns true and "fr" returns false.
     */
    public static final boolean isNotAllowedLanguage(String str) {
        if (str == null) {
            return false;
        }
        return !getAllowedLanguages().contains(str);
    }

    /**
     * Returns null for a null item. Otherwise it returns the search description's origin language
     * if that passes StringParser.isNotEmpty, then the item's description language under the same
     * test, else null. Example: origin "" and description "ja" gives "ja".
     */
    public static final String getTranslatedDescLanguage(Aweme aweme, TranslateSearchDesc translateSearchDesc) {
        String searchLanguage = null;
        if (aweme == null) {
            return null;
        }
        String originLanguage = translateSearchDesc != null ? translateSearchDesc.getOriginLanguage() : null;
        if (!StringParser.isNotEmpty(originLanguage)) {
            originLanguage = null;
        }
        // The messages below are built and released without being logged.
        if (originLanguage != null) {
            StringBuilder foundLog = StringBuilderOpt.obtain();
            foundLog.append(aweme.getAid());
            foundLog.append(" searchDesc ");
            if (translateSearchDesc != null) {
                searchLanguage = translateSearchDesc.getOriginLanguage();
            }
            StringBuilderOpt.release(foundLog.append(searchLanguage).append(" found \ud83d\udc4d"));
            // Returning here means the item's own description language is never consulted when the
            // search description supplies one.
            return originLanguage;
        }
        StringBuilder missLog = StringBuilderOpt.obtain();
        missLog.append(aweme.getAid());
        missLog.append(" searchDesc ");
        if (translateSearchDesc != null) {
            searchLanguage = translateSearchDesc.getOriginLanguage();
        }
        missLog.append(searchLanguage);
        missLog.append(" desc ");
        missLog.append(aweme.getDescLanguage());
        missLog.append(" \ud83c\udf1a");
        StringBuilderOpt.release(missLog);
        String descLanguage = aweme.getDescLanguage();
        // Both an empty and a null description language give null, never an empty string.
        if (!StringParser.isNotEmpty(descLanguage) || descLanguage == null) {
            return null;
        }
        return descLanguage;
    }

    /**
     * The content language is fetched before the flag check, so it is looked up even when the
     * feature is off; the other checks short-circuit left to right.
     */
    public static final boolean shouldShowTranslateEntry(Aweme aweme) {
        String language = AwemeDescUtils.getContentLanguage(aweme);
        return SearchFeatureFlags4.isTranslationEntryEnabled() && shouldShowTranslate(aweme) && isNotAllowedLanguage(language);
    }
}
