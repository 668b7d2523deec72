package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The translation service as the feed's captions reach it: the system language, and which
 * videos show their caption translated (by aweme id, shared by the caption views).
 */
object TranslationServiceProxy {
    /** Aweme id to whether its caption shows the translation. */
    @JvmField val sharedState: MutableMap<String, Boolean> = ConcurrentHashMap()

    @JvmStatic val instance: TranslationServiceProxy get() = this

    @JvmStatic fun getSystemLanguage(): String = Locale.getDefault().language

    @JvmStatic fun setTranslationVisible(aweme: Aweme?, visible: Boolean) {
        val aid = aweme?.aid ?: return
        sharedState[aid] = visible
    }

    @JvmStatic fun isAwemeTranslationVisible(aweme: Aweme?): Boolean =
        aweme?.aid?.let { sharedState[it] } == true

    /** The tooltip shows only when the language is detected and there is text to translate. */
    @JvmStatic fun shouldShowTranslationTooltip(languageDetected: Boolean, hasText: Boolean): Boolean =
        languageDetected && hasText
}
