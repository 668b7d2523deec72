/*
 * Applies fetched push settings to the display-and-caption view model on the main dispatcher. It
 * first picks a language code and display label, then updates state with DisplayStateUpdater. Next
 * it reapplies the current language with that code and finally updates state again with the push
 * settings.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.trill.setting.compose.DisplayAndCaptionVM
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import kotlinx.coroutines.CoroutineScope

class PushSettingsTranslationCoroutine(
    val pushSettings: PushSettings?,
    val viewModel: DisplayAndCaptionVM,
    val context: Context,
    val curUserId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceHelper.beginSection("DisplayAndCaptionVM@7d78.fetchPushSettings$1$2$1")
        val settings = pushSettings
        if (settings != null) {
            val translationLanguage = settings.translationLanguage
            // Null settings, or a null or empty translationLanguage, leave the view model
            // untouched; only the trace section runs.
            if (translationLanguage != null && translationLanguage.isNotEmpty()) {
                val contentLanguage = settings.selectedTranslationLanguage
                // With a selected language whose code is "xx", languageCode becomes "xx", is saved
                // through DntServiceHolder, and its localName is the label. With no selection, the
                // code becomes the literal "empty" and the label is the lmg string, or "" when
                // resources are null.
                val localName = if (contentLanguage != null) {
                    viewModel.languageCode = contentLanguage.languageCode
                    DntServiceHolder.getService().saveLanguage(contentLanguage.languageCode)
                    contentLanguage.localName
                } else {
                    viewModel.languageCode = "empty"
                    context.resources?.getString(R.string.lmg) ?: ""
                }
                viewModel.setState(DisplayStateUpdater(localName, context, settings, curUserId))
                val i18nServiceApi = pluggableSpi(I18nServiceApi::class.java) as I18nServiceApi?
                val languageName = i18nServiceApi?.getManagerApi()?.getLanguageName(AppContextHolder.getAppContext()) ?: ""
                // languageCode is assigned above first, so this call receives the code just
                // chosen, for example "empty" when nothing was selected.
                LanguageUpdater.applyLanguage(languageName, viewModel.languageCode)
                // This second state update runs after the language is applied and uses the same
                // settings object.
                viewModel.setState { withPushSettings(context, settings, viewModel) }
            }
        }
        TraceHelper.endSection("DisplayAndCaptionVM@7d78.fetchPushSettings$1$2$1")
    }
}
