/*
 * Builds a set of gesture callbacks on each pointer-input invocation and hands them to a
 * zoom-and-drag detector, which PointerInputHelper.awaitDownAndDrag runs on this pointer input
 * scope. The callbacks are given the same coroutine scope, bounds holder and offset, scale and
 * alpha boxes. As a result, a change one callback makes through those shared references is visible
 * to the others.
 */
package app.ui

import android.view.ViewConfiguration
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlin.jvm.internal.AwS247S0300000_1
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS81S0210000_1

class FullyTransformablePointerHandler(val isAnimationEnabled: Boolean, val boundsState: BoundsStateHolder, val scope: CoroutineScope2, val scaleState: ValueBox<Animatable2<Float, AnimationVector>>, val reverse: Boolean, val media: SocMediaResource, val offset: ValueBox<Animatable2<Offset, AnimationVector2D>>, val debugLog: (ScaleState) -> Unit, val alphaState: ValueBox<Animatable2<Float, AnimationVector>>,
                                       val touchSlop: ViewConfiguration,
                                       val bounds: FloatRect2,
                                       val scaleStateRef: MutableValueHolder<Boolean>,
                                       val bounds3: Animatable2<FloatRect2, BoundsConverter>,
                                       val onDismiss: (String) -> Unit) :
        PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The receiver is captured so that SwipeDismissHandler receives this pointer input scope
        // along with the touch slop and the dismiss callback.
        val tapScope = this
        val dragStart = GestureEndCallback(isAnimationEnabled, boundsState, scope, scaleState, reverse, media, offset)
        val dragScale = AwS81S0210000_1(isAnimationEnabled, scope, debugLog, 0)
        val dragEnd = ScaleSettleAction(media, boundsState, debugLog, scaleState, offset, scope, isAnimationEnabled, reverse)
        val isDragging = AwS528S0100000_1(scaleState, 180)
        val screenBounds = BoundsUpdateAction(scope, boundsState, media, reverse, offset, alphaState, scaleState)
        val boundsUpdater = AwS247S0300000_1(scope, scaleState, debugLog, 10)
        val boundsUpdater2 = SwipeDismissHandler(boundsState, offset, debugLog, scope, tapScope, touchSlop, scaleState, media, reverse, bounds, scaleStateRef, bounds3, alphaState, onDismiss)
        // The detector takes its callbacks by position, so swapping these arguments changes which
        // callback handles which gesture phase. Local names do not match the classes they hold:
        // screenBounds holds a BoundsUpdateAction and dragStart holds a GestureEndCallback. The
        // final argument is null.
        PointerInputHelper.awaitDownAndDrag(
            tapScope,
            ZoomAndDragGestureDetector(isDragging, boundsUpdater, screenBounds, dragScale, dragStart, boundsUpdater2, dragEnd, null)
        )
    }
}
