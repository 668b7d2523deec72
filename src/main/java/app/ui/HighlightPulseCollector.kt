/*
 * Listens to a flow and, when an emitted value matches the id from idProvider, plays a scale pulse
 * on the given views. The pulse is stored in the shared animation controller. After it ends, it
 * clears the view model's highlighted message. The id is read on every emission, so a changed
 * target takes effect on the next value.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.core.animation.addListener
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel
import kotlinx.coroutines.flow.FlowCollector

class HighlightPulseCollector<T>(
    private val idProvider: () -> Long?,
    private val animationScope: AnimationScopeController,
    private val views: List<View?>,
    private val viewModel: ScrollToMessageViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val targetId = idProvider()
        // A null id skips every value, and any value not equal to the current Long id is ignored.
        if (targetId == null || value != targetId) {
            return
        }

        // First phase grows every non-null view from 1 to 1.08 scale over 200 ms; null entries are
        // skipped.
        val firstAnimator = ValueAnimator.ofFloat(1f, 1.08f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                views.forEach { v -> v?.scaleX = scale }
                views.forEach { v -> v?.scaleY = scale }
            }
            duration = 200
            interpolator = InterpolatorFactory3.getDefaultInterpolator()
        }

        // Second phase returns 1.08 to 1 over 300 ms with a custom curve, so the whole pulse runs
        // 200 + 200 + 300 = 700 ms including the start delay.
        val secondAnimator = ValueAnimator.ofFloat(1.08f, 1f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                views.forEach { v -> v?.scaleX = scale }
                views.forEach { v -> v?.scaleY = scale }
            }
            duration = 300
            interpolator = InterpolatorFactory.cubicBezier(0.25f, 0f, 0.8f, 1.88f)
        }

        animationScope.currentAnimator = AnimatorSet().apply {
            playSequentially(firstAnimator, secondAnimator)
            startDelay = 200
            // Shared flag: the first listener writes it on end (true) or cancel (false), and the
            // second listener reads it.
            val booleanHolder = BooleanHolder()
            addListener(
                onEnd = {
                    booleanHolder.value = true
                },
                onCancel = {
                    booleanHolder.value = false
                },
            )
            // Registered after the flag writer, so on end the flag has already been set when this
            // decides whether to reset the highlight to null.
            addListener(
                onEnd = {
                    if (booleanHolder.value) {
                        viewModel.mutableHighlightMessage.value = null
                    }
                },
            )
            start()
        }
    }
}
