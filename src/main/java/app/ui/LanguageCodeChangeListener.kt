/*
 * When the stored do-not-translate language codes change, and SetDntByDefault is off, the current
 * list is recorded as already shown for editing.
 */
package app.ui

import com.bytedance.keva.Keva

object LanguageCodeChangeListener : Keva.OnChangeListener {
    override fun onChanged(keva: Keva?, key: String?) {
        if (key == "key_selected_do_not_translate_language_codes" && !SetDntByDefault.isEnabled()) {
            AutoTranslationSettings.markShownEditDntLanguages(AutoTranslationSettings.currentDntLanguages())
        }
    }
}
