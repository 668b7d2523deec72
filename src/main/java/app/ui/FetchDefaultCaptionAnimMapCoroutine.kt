package app.ui

import com.ss.android.ugc.aweme.shortvideo.inlinecaption.experiment.LanguageDetail
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment

/* Second suspend block of InlineCaptionFragment.fetchDefaultCaptionAnim:
   stores the default caption animation map, or null when the fragment has no repository. */

suspend fun fetchDefaultCaptionAnimMap(
    fragment: InlineCaptionFragment,
    languageDetail: LanguageDetail?
) {
    // The "$2" suffix keeps this block's trace span apart from the "$3" span of the same fetch.
    TraceLogger.begin("InlineCaptionFragment@9fa6.fetchDefaultCaptionAnim\$2")
    // This replaces any earlier map, and a null languageDetail is passed through unchanged.
    fragment.defaultCaptionAnimMap =
        fragment.captionTemplateRepository?.fetchCaptionAnimMap(languageDetail)
    TraceLogger.end("InlineCaptionFragment@9fa6.fetchDefaultCaptionAnim\$2")
}
