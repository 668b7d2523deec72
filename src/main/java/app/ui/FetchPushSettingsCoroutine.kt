/*
 * Fetches push settings on whatever dispatcher invokes it, then branches on the outcome. A
 * successful fetch switches to the main dispatcher and runs PushSettingsTranslationCoroutine with
 * the fetched value. A thrown error is caught, and the current language name is instead reapplied
 * through LanguageUpdater with an empty second argument. Trace sections bracket the work.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.serverpush.api.PushSettingsApiManager
import com.ss.android.ugc.trill.setting.compose.DisplayAndCaptionVM
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchPushSettingsCoroutine(
    val viewModel: DisplayAndCaptionVM,
    val context: Context,
    val curUserId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceHelper.beginSection("DisplayAndCaptionVM@7d78.fetchPushSettings$1")
        val result = runCatching { PushSettingsApiManager.fetchSettings() }
        if (result.isSuccess) {
            withContext(
                Dispatchers.Main,
                PushSettingsTranslationCoroutine(result.getOrNull(), viewModel, context, curUserId)
            )
        }
        // Success and failure are exclusive, so at most one of the two branches runs.
        if (result.exceptionOrNull() != null) {
            val i18nServiceApi = pluggableSpi(I18nServiceApi::class.java) as I18nServiceApi?
            val languageName = i18nServiceApi?.getManagerApi()?.getLanguageName(AppContextHolder.getAppContext()) ?: ""
            LanguageUpdater.applyLanguage(languageName, "")
        }
        TraceHelper.endSection("DisplayAndCaptionVM@7d78.fetchPushSettings$1")
    }
}
