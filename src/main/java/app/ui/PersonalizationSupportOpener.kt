/*
 * Opens the personalization help page in the in-app webview on click. The app language becomes the
 * help site's locale segment: "he" and "zh-Hant" are rewritten, and every other code passes
 * through unchanged. The resulting url is then routed to "//webview".
 */
package app.ui

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.main.service.ILanguageService

object PersonalizationSupportOpener : ClickHandler14 {
    override fun handleClick() {
        // Example: "zh-Hant" yields /zh-Hant-TW/using-the-app/..., while "en" stays /en/.
        val urlLanguage =
            when (val language = ServiceManager.get().getService(ILanguageService::class.java).appLanguage) {
                "he" -> "he_IL"
                "zh-Hant" -> "zh-Hant-TW"
                else -> language
            }
        SmartRouter.buildRoute(
            AppContextHolder20.appContext, "//webview"
        )
            .withParam("url", "https://support.shortvideo.example/$urlLanguage/using-the-app/exploring-videos/managing-personalization-in-the-app")
            .open()
    }
}
