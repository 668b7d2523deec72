package app.ui

import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment

/**
 * Fetches the caption template of the fragment's repository and keeps its Effect on the fragment.
 */
private suspend fun fetchDefaultCaptionAnim(fragment: InlineCaptionFragment) {
    val repository = fragment.captionRepository
    // A missing repository or failed lookup overwrites the field with null.
    fragment.defaultCaptionAnimEffect = repository?.fetchSpecificCaptionTemplate()
}
