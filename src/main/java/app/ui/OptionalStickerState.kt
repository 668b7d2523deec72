/*
 * Bundles optional collaborators for the sticker adapters. They default to null, except
 * currentUserId, which defaults to empty. The var fields can be reassigned after construction; the
 * others stay fixed.
 */
package app.ui

import androidx.lifecycle.LiveData

/**
 * Optional collaborators and state shared by the sticker panel adapters.
 */
data class OptionalStickerState(
    val viewMob: EffectListener2? = null,

    val lockStickerProcessor: ClickHandler10? = null,

    val logger: Logger6? = null,

    val autoUseStickerMatcherController: AutoUseMatcher? = null,

    var stickerViewStateLiveData: LiveData<PanelVisibility>? = null,

    var curSelectedPagerPosition: Int? = null,

    var stickerCategoryFragmentSelectedObserver: TimerObservable<Pair<Int, Int>>? = null,

    var currentUserId: String = "",

    /** Recording-in-progress check. */
    val isRecordingInProgress: (() -> Boolean)? = null
) {
    /**
     * Replaces the generated toString with one labelled "Optional". It lists all nine properties
     * in declaration order, and the recording check prints as the lambda's own toString.
     */
    override fun toString(): String = buildString {
        append("Optional(viewMob=$viewMob")
        append(", lockStickerProcessor=$lockStickerProcessor")
        append(", logger=$logger")
        append(", autoUseStickerMatcherController=$autoUseStickerMatcherController")
        append(", stickerViewStateLiveData=$stickerViewStateLiveData")
        append(", curSelectedPagerPosition=$curSelectedPagerPosition")
        append(", stickerCategoryFragmentSelectedObserver=$stickerCategoryFragmentSelectedObserver")
        append(", currentUserId=$currentUserId")
        append(", isRecordingInProgress=$isRecordingInProgress")
        append(')')
    }
}
