/*
 * Holds one Keva store, opened by name once when the class loads and shared by all callers.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AutoTranslationKevaHolder {
    public static final Keva repo = Keva.getRepo("auto_translation_settings_cache");
}
