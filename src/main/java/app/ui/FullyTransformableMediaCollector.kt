/*
 * Starts an animation from zero toward the x and y read from pageTransformState, packed into one
 * long, and waits on it through PointerInputChange.awaitAnimation with panAnimation. A Listener
 * built from the scale, scope, bounds, media, lock flag and offset, scale and rotation animations
 * is passed along with it, and trace markers wrap the whole run.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import motion.MotionSpecs

class FullyTransformableMediaCollector(
    private val pageTransformState: Long,
    private val panAnimation: ValueBox<AnimatableValue>,
    private val scale: LongRef,
    private val scope: CoroutineScope2,
    private val boundsState: BoundsStateHolder,
    private val mediaResource: SocMediaResource,
    private val isLocked: Boolean,
    private val offsetAnimation: ValueBox<AnimatableValue>,
    private val scaleAnimation: ValueBox<AnimatableValue>,
    private val rotationAnimation: ValueBox<AnimatableValue>,
) {
    suspend fun run() {
        MethodTracer.begin("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia$4$7$2")
        val x = Velocity.x(pageTransformState)
        // The packing below masks y to 32 bits because widening a negative float's bits
        // sign-extends: -2f has raw bits 0xC0000000, which becomes 0xFFFFFFFFC0000000 and would
        // overwrite x's high half without the mask.
        val y = Velocity.y(pageTransformState)
        // Packs both coordinates into one long: x in the high 32 bits, y in the low 32 bits.
        val packedTarget = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val decayTargetAnimation =
            Animatable2.create(MotionSpecs.FLOW_EASING, MediaPickerAction(0L), MediaPickerAction(packedTarget))
        PointerInputChange.awaitAnimation(
            decayTargetAnimation,
            panAnimation,
            false,
            Listener(scale, scope, boundsState, mediaResource, isLocked, offsetAnimation, scaleAnimation, rotationAnimation),
        )
        MethodTracer.end("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia$4$7$2")
    }
}
