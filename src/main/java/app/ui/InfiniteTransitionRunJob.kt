/*
 * Drives an infinite transition one frame at a time; each frame callback gets the time source,
 * transition, scale holder and scope. The loop has no exit condition, so it runs until the
 * coroutine is cancelled or fails.
 */
package app.ui

import kotlin.jvm.internal.AwS112S0400000_23
import kotlin.jvm.internal.AwS528S0100000_1

class InfiniteTransitionRunJob(
    private val timeSource: MutableValueHolder<ValueHolder<Long>>,
    private val transition: InfiniteTransitionState,
) {
    suspend fun run(scope: CoroutineScope) {
        val durationScale = FloatRef()
        // Starting at 1 lets the first frame run without waiting.
        durationScale.element = 1f

        while (true) {
            InfiniteFrameClock.withFrame(AwS112S0400000_23(timeSource, transition, durationScale, scope, 7))

            // A zero scale pauses frame updates until the flow yields a matching value
            if (durationScale.element == 0f) {
                FlowOps.first(StateFactory.derivedFlow(AwS528S0100000_1(scope, 325)), ScaleWaitPredicate(null))
            }
        }
    }
}
