/*
 * Starts the translated-video fetch the same way as the original-video job. It hands
 * FetchTranslatedVideoInfoAction's invoke to fetchWithTimeout with two callbacks built on the view
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditViewModel
import kotlin.jvm.internal.AwS572S0100000_10

class FetchTranslatedVideoInfoJob(
        private val model: NewCreatorCaptionEditViewModel,
        private val id: Long?,
        private val itemId: Long?,
        private val language: String
) {

    suspend operator fun invoke() {
        TraceLogger.begin("NewCreatorCaptionEditViewModel@b8c6.fetchTranslatedVideoInfo\$1")
        // itemId fills the action's targetLang parameter.
        val nrd = FetchTranslatedVideoInfoAction(id, itemId, language)
        // The merged callback class picks its body by the index argument.
        fetchWithTimeout(
                nrd::invoke,
                AwS572S0100000_10(model.translatedLiveData, 413),
                AwS572S0100000_10(model, 415)
        )
        TraceLogger.end("NewCreatorCaptionEditViewModel@b8c6.fetchTranslatedVideoInfo\$1")
    }
}
