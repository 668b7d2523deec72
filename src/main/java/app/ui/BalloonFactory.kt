/*
 * Builds a tooltip Balloon anchored to a given view. createBalloon fills a new BalloonBuilder with
 * fixed styling first, then applies the caller's options. The text-touch handler is applied last,
 * so it overrides the touch flags set before it. The balloon is tied to the lifecycle owner of the
 * current activity.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.skydoves.balloon.Balloon
import com.ss.android.ugc.tiktok.lite.R

object BalloonFactory {
    /**
     * Default dimensions are converted from dp to pixels and rounded to whole pixels once, when
     * the object is first used.
     */
    val defaultWidth = MathUtils.roundToInt(DimenUtils.dpToPx(72))
    val defaultHeight = MathUtils.roundToInt(DimenUtils.dpToPx(48))
    val defaultPadding = MathUtils.roundToInt(DimenUtils.dpToPx(24))

    fun createBalloon(
        context: Context,
        anchorView: View,
        isCancelable: Boolean,
        backgroundColorResId: Int = if (InteractOptFlag.isAltMode()) R.attr.a0k else R.attr.yk,
        onBalloonDismiss: (() -> Unit)? = null,
        isCancelableOnTouch: Boolean = true,
        onBalloonTextTouch: (() -> Unit)? = null,
        arrowColor: Int? = null,
        uiState: UiState = LoadingState,
    ): Balloon {
        // A new builder is made on every call, so no settings carry over between balloons.
        val balloonBuilder = BalloonBuilder(context)
        balloonBuilder.minWidth = MathUtils.roundToInt(
                TypedValue.applyDimension(1, Int.MIN_VALUE.toFloat(), Resources.getSystem().displayMetrics))
        balloonBuilder.minHeight = MathUtils.roundToInt(
                TypedValue.applyDimension(1, Int.MIN_VALUE.toFloat(), Resources.getSystem().displayMetrics))
        balloonBuilder.textSize = 16f
        balloonBuilder.arrowAlignment = ArrowAlignment.ALIGN_BALLOON
        balloonBuilder.padding =
                MathUtils.roundToInt(TypedValue.applyDimension(1, 0f, Resources.getSystem().displayMetrics))
        balloonBuilder.arrowPosition = 0.5f
        balloonBuilder.arrowSize = 0
        balloonBuilder.isCancelable = isCancelable
        // If the theme attribute cannot be resolved, the background falls back to 0.
        balloonBuilder.backgroundColor = ThemeAttrResolver.resolveColor(backgroundColorResId, context) ?: 0
        balloonBuilder.uiState = uiState
        balloonBuilder.isOutsideTouchable = false
        balloonBuilder.isCancelableOnTouch = isCancelableOnTouch
        if (!isCancelableOnTouch) {
            balloonBuilder.isOutsideTouchable = isCancelableOnTouch
        }
        balloonBuilder.showArrow = true
        // A listener is always installed, and a null callback makes dismissal a no-op.
        balloonBuilder.onBalloonDismiss = BalloonDismissListener { onBalloonDismiss?.invoke() }
        val activeSceneHost = ActivityStack.current()
        // If no activity is current, no lifecycle owner is set.
        balloonBuilder.lifecycleOwner = activeSceneHost?.lifecycleOwner
        balloonBuilder.anchorView = anchorView
        // The arrow colour is overridden only when one is given; otherwise the builder's value
        // stays.
        if (arrowColor != null) {
            balloonBuilder.arrowColor = arrowColor
        }
        // A text-touch handler turns cancel-on-touch and outside-touch off, overriding the
        // caller's isCancelableOnTouch.
        if (onBalloonTextTouch != null) {
            balloonBuilder.onBalloonTouch = BalloonTouchListener { _, _ -> onBalloonTextTouch() }
            balloonBuilder.isCancelableOnTouch = false
            balloonBuilder.isOutsideTouchable = false
        }
        return Balloon(context, balloonBuilder)
    }
}
