/*
 * Runs the final "assemble" step for one particle text view once a result arrives. It starts two
 * springs together: one scales the view from 0.9 toward 0, and one moves it from its position
 * toward the center of the destination rect. After a fixed delay it posts the stored callback on
 * the particle layout.
 */
package app.ui

import android.graphics.Rect
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS405S0200000_11

class AssembleAnimationCallback<T>(
    val view: TuxTextView,
    val layout: ParticleBurstLayout,
    val rect: Rect?,
    callback: AwS405S0200000_11,
) : ResultCallback26<T> {
    /**
     * Kept as a Function0 so it can be wrapped in DelayedRunnable at the end of onResult.
     */
    val callback: Function0<Unit> = callback

    override fun onResult(t: T) {
        // The scale spring depends on the assemble_scale_x key and carries
        // ViewContainerClearer(layout) as its callback, so that clearer is attached to the shrink,
        // not to the move.
        val animation = SpringAnimationFactory.createSpringAnimation(
            view.getContext(),
            view,
            params = ListUtils16.toList(
                TUXMotionStateParam(
                    "assemble_scale_x",
                    ScaleXRange(0.9f, 0.0f)
                ),
                TUXMotionStateParam(
                    "assemble_scale_y",
                    ScaleYRange(0.9f, 0.0f)
                )
            ),
            initVelocity = 0.0f,
            dependencyAnimKey = "assemble_scale_x",
            formula = null,
            callback = ViewContainerClearer(layout),
            einsum2 = 88
        )
        // Center-to-center vector from the view to rect. For example, a view centered at (100,200)
        // and a rect centered at (300,500) give (200,300). A null rect gives (0,0), so the view
        // only shrinks in place.
        val offset = ParticleBurstLayout.computeOffset(rect, view)
        val xOffset = offset.x
        val yOffset = offset.y
        // Each axis runs from the view's current position to that position plus the offset.
        var params = ListUtils16.toList(
            TUXMotionStateParam(
                "assemble_translation_x",
                TranslationXState(view.x, view.x + xOffset)
            ),
            TUXMotionStateParam(
                "assemble_translation_y",
                TranslationYState(view.y, view.y + yOffset)
            )
        )
        val transAnimation = SpringAnimationFactory.createSpringAnimation(
            view.getContext(),
            view,
            params = params,
            initVelocity = 0.0f,
            dependencyAnimKey = null,
            formula = null,
            callback = null,
            einsum2 = 248
        )
        // Both springs start in the same frame, so the shrink and the move overlap.
        animation.startMotion(true)
        transAnimation.startMotion(true)
        // The callback fires 184 ms after posting on the layout, whether or not the springs have
        // settled by then.
        HandlerHook.viewPostDelay(
            layout, DelayedRunnable(callback, 70), 184L
        )
    }
}
