/*
 * Starts the original-video fetch. FetchOriginalVideoInfoAction's invoke becomes the request
 * handed to fetchWithTimeout, and two callbacks built on the view model are passed with it.
 */
package app.ui

import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditViewModel
import kotlin.jvm.internal.AwS572S0100000_10

class FetchOriginalVideoInfoJob(
        private val model: NewCreatorCaptionEditViewModel,
        private val id: Long?,
        private val language: String
) {

    suspend operator fun invoke() {
        TraceLogger.begin("NewCreatorCaptionEditViewModel@b8c6.fetchOriginalVideoInfo\$1")
        val nre = FetchOriginalVideoInfoAction(id, language)
        // The merged callback class picks its body by the index argument.
        fetchWithTimeout(
                nre::invoke,
                AwS572S0100000_10(model.originalLiveData, 413),
                AwS572S0100000_10(model, 414)
        )
        TraceLogger.end("NewCreatorCaptionEditViewModel@b8c6.fetchOriginalVideoInfo\$1")
    }
}
