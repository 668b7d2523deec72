/*
 * Writes the animation settings into the shared state and then either stops at once or runs the
 * frame loop. The loop runs on a dispatcher chosen by the iteration mode and is given the caller's
 * job. A null composition or an infinite speed ends early with the state not animating. Otherwise
 * the state is marked animating only while the loop runs.
 */
package app.ui

import kotlin.coroutines.coroutineContext

internal class LottieAnimateTask(
	private val state: LottieAnimatableState,
	private val iterations: Int,
	private val startIteration: Int,
	private val reverse: Boolean,
	private val speed: Float,
	private val clip: FloatRange2,
	private val composition: AnimationComposition?,
	private val progress: Float,
	private val autoPlay: Boolean,
	private val resetFrameTime: Boolean,
	private val iterationMode: IterationMode
) {
	suspend operator fun invoke() {
		TraceSection.beginSection("LottieAnimatableImpl@d59c.animate\$2")

		// Every setting is written before the early-exit checks, so even a null composition leaves
		// the state holding these values.
		state.resetIterations(iterations)
		state.iterationState.value = startIteration
		state.reverseState.value = reverse
		state.speedState.value = speed
		state.clipState.value = clip
		state.compositionState.value = composition
		state.setProgress(progress)
		state.autoPlayState.value = autoPlay

		// When resetFrameTime is false, the frame time becomes Long.MIN_VALUE; when it is true,
		// the existing value is kept.
		if (!resetFrameTime) {
			state.frameTimeState.value = Long.MIN_VALUE
		}

		if (composition == null) {
			state.setAnimating(false)
			TraceSection.endSection("LottieAnimatableImpl@d59c.animate\$2")
			return
		}

		// Keeps the current progress and resets iterations to startIteration instead of
		// iterations, without running the loop.
		if (speed.isInfinite()) {
			state.setProgress(state.progressState.value.toFloat())
			state.setAnimating(false)
			state.resetIterations(startIteration)
			TraceSection.endSection("LottieAnimatableImpl@d59c.animate\$2")
			return
		}

		state.setAnimating(true)
		try {
			// Any mode other than these two throws.
			val dispatcher = when (iterationMode) {
				IterationMode.OnIterationFinish -> Dispatchers7.main
				IterationMode.Immediately -> DefaultDispatcher
				else -> throw NoWhenBranchException()
			}

			// The caller's job is passed so the loop can check isActive in OnIterationFinish mode.
			val coroutineScope = CoroutineContextHolder.requireJob(coroutineContext)
			CoroutineLauncher4.withContext(dispatcher, LottieAnimateLoopTask(iterationMode, coroutineScope, startIteration, iterations, state))
			// Throws if the coroutine was cancelled while the loop ran.
			CoroutineContextHolder.ensureActive(coroutineContext)

		} finally {
			// Runs on normal exit, on cancellation and on failure, so the state is not left
			// animating.
			state.setAnimating(false)
		}
		TraceSection.endSection("LottieAnimatableImpl@d59c.animate\$2")
	}
}
