/*
 * Lazily opens the font-panel Keva repository and names one key in it.
 */
package app.ui

import com.bytedance.keva.Keva

object FontPrefsHolder {
    @JvmField
    val keva: Lazy<Keva> = lazy {
        Keva.getRepo("text_font_panel_prefs")
    }

    const val KEY_HAS_REQUEST_LANGUAGE_TEXT_FONT = "key_has_request_language_text_font"
}
