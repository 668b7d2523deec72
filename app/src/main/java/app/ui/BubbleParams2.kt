package app.ui

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup

/**
 * Parameter object for overlay bubble construction.
 * All measurements are in pixels.
 */
class BubbleParams(
    tintColor: Int? = null,
    container: ViewGroup? = null,
    anchorCenterX: Int = -1,
    anchorTop: Int = -1,
    safeMargin: Int = -1,
    arrowWidth: Float = DimenUtils.dpToPx(12f).toFloat(),
    edgeGap: Int = DimenUtils.dpToPxInt(32),
    screenMargin: Int = DimenUtils.dpToPxInt(8),
    horizontalOffset: Int = 0,
    content: View? = null,
    animatorFactory: ((ViewGroup, Boolean) -> AnimatorSet)? = null,
    showDurationMs: Long = -1L,
    hideDurationMs: Long = -1L,
    timeoutMs: Long = -1L,
    onShown: (() -> Unit)? = null,
    onDismissed: (() -> Unit)? = null
) {
    /** Background and arrow color; null leaves the layout's own. */
    var tintColor: Int? = tintColor

    /** Parent the bubble view is added to. */
    var container: ViewGroup? = container

    /** Horizontal center X of the anchor element. */
    var anchorCenterX: Int = anchorCenterX

    /** Top Y of the anchor element. */
    var anchorTop: Int = anchorTop

    /** Minimum margin from any screen edge. */
    var safeMargin: Int = safeMargin

    /** Corner radius of the bubble background. */
    var arrowWidth: Float = arrowWidth

    /** Width of the arrow. */
    var edgeGap: Int = edgeGap

    /** Height of the arrow. */
    var screenMargin: Int = screenMargin

    /** Horizontal offset applied to the computed bubble position. */
    var horizontalOffset: Int = horizontalOffset

    /** External content view to inject into the overlay layout. */
    var content: View? = content

    /** Creates the show (true) or hide (false) animation of the bubble body. */
    var animatorFactory: ((ViewGroup, Boolean) -> AnimatorSet)? = animatorFactory

    /** Duration of the show animation in ms. */
    var showDurationMs: Long = showDurationMs

    /** Duration of the hide animation in ms. */
    var hideDurationMs: Long = hideDurationMs

    /** Time in ms the bubble stays after the show animation before it is dismissed. */
    var timeoutMs: Long = timeoutMs

    /** Callback fired when the bubble is shown. */
    var onShown: (() -> Unit)? = onShown

    /** Callback fired when the bubble is dismissed. */
    var onDismissed: (() -> Unit)? = onDismissed
}
