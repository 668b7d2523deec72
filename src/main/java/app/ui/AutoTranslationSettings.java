/*
 * Keeps the auto-translation and do-not-translate (DNT) language settings in a Keva repository and
 * exposes them through static fields and helpers. The static initializer runs on first use of the
 * class. It opens the repository, creates the two value holders empty and registers
 * LanguageCodeChangeListener. It then starts TranslationLangInitJob and builds the shown-edit set
 * from ShownEditDntLanguagesProvider. When SetDntByDefault is enabled, a stored default DNT list
 * wins on reads and replaces empty input on updates. Otherwise only the user-selected codes are
 * used.
 */
package app.ui;

import X._01yz;
import X._03HG;
import X._03Ki;
import X._04u0;
import X._0RIO;
import X._0nC6;
import X._0o9H;
import X._0o9J;
import X._0zQ9;

import com.bytedance.keva.Keva;

public final class AutoTranslationSettings {
    public static final AutoTranslationSettings instance = new AutoTranslationSettings();
    public static final Keva keva;
    public static final _0o9J dntLanguageCodes;
    public static final _0o9J selectedTranslationLanguage;
    public static final _04u0 shownEditDntLanguages;

    static {
        _01yz scope = _03Ki.LIZ(_0RIO.LIZJ);
        Keva repo = Keva.getRepo("auto_translation_settings_cache");
        // Assigned before the lines below, because ShownEditDntLanguagesProvider reads this field
        // whenever it runs.
        keva = repo;
        dntLanguageCodes = _0o9H.LIZ(null);
        selectedTranslationLanguage = _0o9H.LIZ(null);
        // Registered inside the static initializer, so it is added once per class load.
        repo.registerChangeListener(LanguageCodeChangeListener.INSTANCE);
        _0nC6.LIZLLL(scope, null, null, new TranslationLangInitJob(null), 3);
        shownEditDntLanguages = _03HG.LIZIZ(new ShownEditDntLanguagesProvider());
    }

    /**
     * Returns null when the feature is off or no default list is stored.
     */
    public static String[] getDefaultDntLanguages() {
        if (SetDntByDefault.isEnabled()) {
            return keva.getStringArray("key_default_dnt_lang", null);
        }
        return null;
    }

    /**
     * An explicit flag wins. Without the flag, the result is whether any codes are selected: with
     * no flag and a stored ["fr"], this returns true; with no flag and nothing stored, false.
     */
    public static boolean hasUserModifiedDnt() {
        String[] stringArray = keva.getStringArray("key_selected_do_not_translate_language_codes", new String[0]);
        return keva.getBoolean("key_has_user_manually_modified_dnt", !(stringArray == null || stringArray.length == 0));
    }

    /**
     * With the feature on and a default stored, the default is returned even if the user selected
     * other codes.
     */
    public static String[] getDntLanguageCodes() {
        if (SetDntByDefault.isEnabled()) {
            String[] defaultDntLanguages = getDefaultDntLanguages();
            if (defaultDntLanguages != null) {
                return defaultDntLanguages;
            }
        }
        String[] stringArray = keva.getStringArray("key_selected_do_not_translate_language_codes", null);
        return stringArray;
    }

    /**
     * Example: feature on, input [] and stored default ["en"] gives ["en"]. Feature off and input
     * null gives an empty array, so the holder never receives null.
     */
    public static void updateDntLanguageCodes(String[] strArr) {
        if (SetDntByDefault.isEnabled()) {
            if (strArr != null && strArr.length != 0) {
                dntLanguageCodes.setValue(_0zQ9.LJJLL(strArr));
                return;
            }
            strArr = getDefaultDntLanguages();
        }
        if (strArr == null) {
            strArr = new String[0];
        }
        dntLanguageCodes.setValue(_0zQ9.LJJLL(strArr));
    }
}
