/*
 * Builds the localized personalization help url on click but does not open it. It hands the url to
 * the onUrlReady callback given at construction, and the callback decides what to do with it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.main.service.ILanguageService

class PersonalizationUrlCallback(onUrlReady: (String) -> Unit) : ClickHandler14 {

    private val onUrlReady = onUrlReady

    override fun handleClick() {
        // Example: "zh-Hant" gives /zh-Hant-TW/ in the url, and "fr" stays /fr/.
        val urlLanguage =
            when (val language = ServiceManager.get().getService(ILanguageService::class.java).appLanguage) {
                "he" -> "he_IL"
                "zh-Hant" -> "zh-Hant-TW"
                else -> language
            }
        onUrlReady("https://support.shortvideo.example/$urlLanguage/using-the-app/exploring-videos/managing-personalization-in-the-app")
    }
}
