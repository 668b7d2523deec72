/*
 * Drives a list fling as a phase loop. A decay animation runs while the stored velocity is above
 * 100 in magnitude. Then the loop polls the list's layout index every 50 ms for up to 2000 ms. If
 * the list moves more than one index past where the fling began, the leftover in `animationResult`
 * becomes the new velocity and the fling starts again. Any `Exception` ends the loop quietly, and
 * `isFlinging` is cleared on every exit through `finally`.
 */
package app.ui

import kotlin.jvm.internal.AwS29S0600000_23
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal suspend fun LazyListProxyView.runFling(
    scrollState: Ref.IntRef,
    dragState: CoroutineScopeHolder,
) {
    SectionTrace.begin("LazyListProxyView@932e.fling\$1")
    try {
        val state = Ref.FloatRef()
        // The starting velocity is the integer in `scrollState`, turned into a float.
        state.element = scrollState.element.toFloat()
        val density = context.resources.displayMetrics.density
        // The fling decay spec is scaled by the screen density.
        val flingSpec = DensityFactory.create(density)
        // 0: start a fling, 1: check what is left after it, 2: wait for the list to move on
        var phase = 0
        val animationSpec = DecayFactoryHolder(FlingDecaySpec(flingSpec))
        var endIndex = 0
        var timeElapsed = 0L
        var timeStep = 0L
        var totalAnimationTime = 0L
        var restartFling = false
        var animationResult = Ref.FloatRef()
        
        while (true) {
            when (phase) {
                0 -> {
                    // Speeds of 100 or less, in either direction, end the fling without animating.
                    if (abs(state.element) > 100f) {
                        // Each round gets a new holder. The animation callback receives it, and
                        // phase 1 reads it after `runWithPriority` returns.
                        animationResult = Ref.FloatRef()
                        // This records the index at the start of this round, so phase 2 can tell
                        // whether the list moved on.
                        endIndex = dragState.layoutInfo.index
                        dragState.runWithPriority(InputPriority.UserInput) {
                            SectionTrace.begin("LazyListProxyView@932e.fling\$1\$1")
                            val animationVelocity = Ref.FloatRef()
                            val scrollAccumulation = Ref.IntRef()
                            val lastVisibleItemIndex = Ref.IntRef()
                            // The animation starts at offset 0 with the stored velocity.
                            val animationState = MeasuredFactory.create(
                                0.0f,
                                state.element,
                                28
                            )
                            val animateWithSpec = AwS29S0600000_23(
                                animationVelocity,
                                scrollAccumulation,
                                it,
                                lastVisibleItemIndex,
                                animationResult,
                                dragState,
                                4
                            )
                            DecayAnimator.animateWithSpec(
                                animationState,
                                animationSpec,
                                false,
                                animateWithSpec
                            )
                            SectionTrace.end("LazyListProxyView@932e.fling\$1\$1")
                        }
                        phase = 1
                        continue
                    } else {
                        break
                    }
                }
                
                1 -> {
                    // A leftover above 100 opens a polling window of 50 ms steps up to 2000 ms,
                    // which allows at most 40 checks.
                    if (abs(animationResult.element) > 100f) {
                        timeStep = 50L
                        totalAnimationTime = 2000L
                        timeElapsed = 0L
                        restartFling = false
                    } else {
                        break
                    }
                }
                else -> {
                    timeElapsed = timeElapsed + timeStep
                    // For example, with `endIndex` 10, index 12 triggers a restart, but index 11
                    // keeps waiting.
                    if (dragState.layoutInfo.index > endIndex + 1) {
                        state.element = animationResult.element
                        restartFling = true
                    }
                }
            }
            // A restart skips the delay and jumps straight back to phase 0.
            if (restartFling) {
                phase = 0
                continue
            }
            // Coming from phase 1, `timeElapsed` is 0, so the loop delays once and then enters
            // phase 2.
            if (timeElapsed >= totalAnimationTime) {
                break
            }
            Suspensions.delayFor(timeStep)
            phase = 2
        }
    } catch (e: Exception) {
        // any failure just ends the fling
    } finally {
        isFlinging = false
    }
    SectionTrace.end("LazyListProxyView@932e.fling\$1")
}
