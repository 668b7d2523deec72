/*
 * Immutable view state for a photo slideshow, covering the index and scroll counters, gesture,
 * visibility and music flags, image-loading progress, nullable OneShot event fields, and derived
 * flags that gate auto-scroll and hints. The derived flags are body properties, so copy recomputes
 * them through the constructor, while equals, hashCode and copy's parameters ignore them.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams

data class PhotoState(
    val currentPhotoIndex: Int = 0,
    val scrollLastPhotoCount: Int = 0,
    val isAutoScrollEnabled: Boolean = true,
    val isPinching: Boolean = false,
    val isDragging: Boolean = false,
    val isVisible: Boolean = false,
    val isMusicPaused: Boolean? = null,
    val hasAtLeastOneImageLoaded: Boolean = false,
    val onHolderSelectedEvent: OneShot<Unit>? = null,
    val onHolderUnSelectedEvent: OneShot<Unit>? = null,
    val slidesImageLoadParams: SlidesImageLoadParams? = null,
    val isAutoScrollResumable: Boolean = true,
    val photoLoopCompletionCount: Int = 0,
    val photosPlayFinished: OneShot<Unit>? = null,
    val photosPlayCompleted: OneShot<Unit>? = null,
    val videoPlayFinishedFirstTime: OneShot<Unit>? = null,
    val isSwipeHintEnabled: Boolean = false,
    val onPhotoDoubleClicked: OneShot<Pair<Aweme, Pair<Float, Float>>>? = null,
    val hasSeenNotOnlyFirstImage: Boolean = false,
    val isSlidingPageControl: Boolean = false,
    val photoBottom: OneShot<Pair<Int, ValueTriple<Int, Int, Int>>>? = null,
    val isLastImageSwipeHintToastShowing: Boolean = false,
) : ViewState {
    // region Computed properties
    val canAutoScroll = isAutoScrollEnabled && isAutoScrollResumable
    /**
     * canAutoScroll needs both isAutoScrollEnabled and isAutoScrollResumable. The swipe hint also
     * needs visibility, no pinch or drag, at least one loaded image and music that is not paused,
     * where a null isMusicPaused counts as not paused. Example: enabled, resumable, visible, idle,
     * one image loaded and isMusicPaused null gives true, while isMusicPaused true gives false.
     */
    val canShowSwipeHint = canAutoScroll && isVisible && !isPinching && !isDragging
            && isMusicPaused != true && hasAtLeastOneImageLoaded
    /**
     * Unlike the swipe hint, this ignores auto-scroll, gestures and music; it needs only
     * visibility, a loaded image and isSwipeHintEnabled.
     */
    val canShowHint = isVisible && hasAtLeastOneImageLoaded && isSwipeHintEnabled
    // endregion

    override fun toString(): String {
        // Lists every constructor property in declaration order and leaves out the derived flags.
        return "PhotoStateV2(currentPhotoIndex=$currentPhotoIndex, scrollLastPhotoCount=$scrollLastPhotoCount, isAutoScrollEnabled=$isAutoScrollEnabled, isPinching=$isPinching, isDragging=$isDragging, isVisible=$isVisible, isMusicPaused=$isMusicPaused, hasAtLeastOneImageLoaded=$hasAtLeastOneImageLoaded, onHolderSelectedEvent=$onHolderSelectedEvent, onHolderUnSelectedEvent=$onHolderUnSelectedEvent, slidesImageLoadParams=$slidesImageLoadParams, isAutoScrollResumable=$isAutoScrollResumable, photoLoopCompletionCount=$photoLoopCompletionCount, photosPlayFinished=$photosPlayFinished, photosPlayCompleted=$photosPlayCompleted, videoPlayFinishedFirstTime=$videoPlayFinishedFirstTime, isSwipeHintEnabled=$isSwipeHintEnabled, onPhotoDoubleClicked=$onPhotoDoubleClicked, hasSeenNotOnlyFirstImage=$hasSeenNotOnlyFirstImage, isSlidingPageControl=$isSlidingPageControl, photoBottom=$photoBottom, isLastImageSwipeHintToastShowing=$isLastImageSwipeHintToastShowing)"
    }
}
