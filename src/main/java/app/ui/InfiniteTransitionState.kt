/*
 * Drives per-frame play time for the ChangeTrackingState animations registered by animateValue.
 * runAnimations, called during composition, launches a coroutine keyed on this state that waits
 * for display frames and passes each registered animation its elapsed play time. lastFrameNanos
 * starts at Long.MIN_VALUE to mark that no frame has been seen yet. The first real frame records
 * the start time and resets every animation to zero. animations and pendingChange are shared with
 * animateValue, which adds entries to the list and raises the flag.
 */
package app.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.android.awaitFrame

@Suppress("PrimitiveInLambda")
class InfiniteTransitionState() {
    val animations: MutableVector<ChangeTrackingState<*, *>> =
        MutableVector<ChangeTrackingState<*, *>>(arrayOfNulls<ChangeTrackingState<*, *>>(16))

    val pendingChange = mutableStateOf(false)

    var lastFrameNanos: Long = Long.MIN_VALUE
    private var startTimeNanos: Long = 0L
    val isIdle: MutableState<Boolean> = mutableStateOf(true)

    @SuppressLint("ComposableNaming")
    @Composable
    fun runAnimations() {
        val currentFrameTimeNanos = (remember { mutableStateOf<Long?>(null) })
        // When neither flag is set, the LaunchedEffect leaves composition and its loop is
        // cancelled. Keying it on this state keeps the same loop across recompositions.
        if (isIdle.value || pendingChange.value) {
            LaunchedEffect(this) {
                // The first awaited frame is discarded, so timing starts from the frame after
                // launch.
                awaitFrame()
                while (true) {
                    val frameTimeNanos = awaitFrame()
                    if (lastFrameNanos == Long.MIN_VALUE) {
                        lastFrameNanos = frameTimeNanos
                        startTimeNanos = frameTimeNanos
                        // First frame: all animations start from play time zero
                        isIdle.value = true
                        animations.forEach {
                            it.onPlayTimeChanged(0)
                        }
                        // Cleared only after every animation has been reset, so a registration
                        // made before this frame is covered.
                        pendingChange.value = false
                    } else {
                        pendingChange.value = false
                        animations.forEach {
                            // Passes total play time since the first recorded frame:
                            // a start at 100 and frames at 116 and 132 give 16 and 32.
                            it.onPlayTimeChanged(frameTimeNanos - startTimeNanos)
                        }
                    }
                    lastFrameNanos = frameTimeNanos
                    // Update current frame time for those who want to use it
                    currentFrameTimeNanos.value = frameTimeNanos
                }
            }
        }
    }

}
