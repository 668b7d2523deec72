package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment

/* Third suspend block of InlineCaptionFragment.fetchDefaultCaptionAnim:
   stores the default caption animation effect, or null when the fragment has no repository. */

suspend fun fetchDefaultCaptionAnimEffect(fragment: InlineCaptionFragment) {

    // The begin and end calls carry the same "$3" label to bracket the fetch.
    TraceLogger.begin("InlineCaptionFragment@9fa6.fetchDefaultCaptionAnim\$3")

    val effect: Effect? = fragment.captionTemplateRepository?.fetchCaptionAnimation()
    // This is assigned even when null, so a missing repository clears any earlier effect.
    fragment.defaultCaptionAnimEffect = effect

    TraceLogger.end("InlineCaptionFragment@9fa6.fetchDefaultCaptionAnim\$3")
}
