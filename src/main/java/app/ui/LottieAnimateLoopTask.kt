/*
 * Drives a Lottie animation by repeatedly awaiting frames through a RestartFrameClock until a call
 * returns false. The iteration bound for each pass comes from the iteration mode and, for
 * OnIterationFinish, from whether the job is active.
 */
package app.ui

internal class LottieAnimateLoopTask(
	private val iterationMode: IterationMode,
	private val scope: Job3,
	private val startIteration: Int,
	private val endIteration: Int,
	private val state: LottieAnimatableState
) {
	suspend fun animate() {
		TraceSection.beginSection("LottieAnimatableImpl@d59c.animate\$2\$1")
		while (true) {
			val duration = when (iterationMode) {
				// Uses endIteration while the job is active and startIteration after it stops;
				// modes other than these two use startIteration.
				IterationMode.OnIterationFinish -> if (scope.isActive) endIteration else startIteration
				IterationMode.Immediately -> endIteration
				else -> startIteration
			}

			// Infinite iteration counts wait for frames through a separate path
			val hasInfiniteIterations = duration == Int.MAX_VALUE
			// For example, with endIteration set to Int.MAX_VALUE and Immediately mode, this
			// branch is taken.
			val continueLooping = if (hasInfiniteIterations) {
				CoroutineUtilsKt.runWithInterceptor(RestartFrameClock(state, duration, 9))
			} else {
				FrameClockHelper.awaitFrame(RestartFrameClock(state, duration, 10))
			}

			// This is the only exit from the loop.
			if (!continueLooping) break
		}
		TraceSection.endSection("LottieAnimatableImpl@d59c.animate\$2\$1")
	}
}
