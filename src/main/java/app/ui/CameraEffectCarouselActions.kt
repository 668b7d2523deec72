/*
 * Bundles every callback the effect carousel can invoke, covering taps, scroll positions, touch
 * forwarding and interception, visibility and thumbnail loading, together with one bitmap result
 * listener, so a host can hand the carousel all of its behaviour as a single value.
 */
package app.ui

import android.view.MotionEvent

data class CameraEffectCarouselActions(
    val onEffectClicked: (StickerItemRef, Int) -> Unit,
    val onScrolledToEffect: (StickerItemRef, Int, Boolean) -> Unit,
    val onTargetEffectConfirmed: (StickerItemRef, Int) -> Unit,
    val dispatchTouchEventToRecordLayout: (MotionEvent) -> Unit,
    val interceptOtherTouchEvents: (Boolean) -> Unit,
    val onEffectHidden: (StickerItemRef, Int) -> Unit,
    val mobPropCarouselScroll: (Int, Int, Boolean, Boolean, StickerItemRef, StickerItemRef) -> Unit,
    val visibleIndicesChange: (Iterable<Int>) -> Unit,
    val thumbnailsLoaded: () -> Unit,
    val carouselViewVisibleEvent: () -> Unit,
    val frescoResultListener: CarouselBitmapCallback,
)
