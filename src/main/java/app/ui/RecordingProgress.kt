/*
 * Draws the shoot button as two concentric circles and turns its gestures into recording
 * callbacks. A long press starts recording and releasing it stops recording, while a tap is
 * forwarded with its offset. While the caller reports RECORDING, a progress value fills linearly
 * over pressDurationMs and the circles grow to the recording radii. Reaching full progress stops
 * the recording without a release. The shared canComplete flag lets only one of those two stop
 * paths fire per press.
 */
package app.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun RecordingProgress(
    onForwardedStartRecording: () -> Unit,
    onForwardedStopRecording: () -> Unit,
    onForwardedTap: (ShootTapOffset) -> Unit,
    recordingState: RecordState,
    pressDurationMs: Long = ShootButtonConstants.progressDurationMillis,
    showRevealStoryIcon: Boolean = true
) {
    // pointerInput(Unit) below never restarts, so its lambdas read the callbacks through these
    // updated states to always call the latest ones passed in.
    val currentOnForwardedStartRecording by rememberUpdatedState(onForwardedStartRecording)
    val currentOnForwardedStopRecording by rememberUpdatedState(onForwardedStopRecording)
    val currentOnForwardedTap by rememberUpdatedState(onForwardedTap)
    val pressInProgress = remember { mutableStateOf(false) }
    // Set on long-press start and cleared by whichever stop path runs first; it also keeps the
    // auto-stop from firing unless a long press started the recording.
    val canComplete = remember { mutableStateOf(false) }
    // Targets 1 while recording and 0 otherwise; with pressDurationMs of 10000, progress is 0.5
    // five seconds into recording, and leaving RECORDING animates it back down over the same
    // duration.
    val progressValue by animateFloatAsState(
        targetValue = if (recordingState == RecordState.RECORDING) 1f else 0f,
        animationSpec = tween(durationMillis = pressDurationMs.toInt(), easing = LinearEasing),
        label = "Progress Animation"
    )

    // Restarts on each new progress value, so the full-progress check runs as soon as the value
    // reaches 1.
    LaunchedEffect(recordingState, progressValue) {
        // A press that lasts until the progress is full ends the recording on its own.
        if (recordingState == RecordState.RECORDING && progressValue >= 1f && canComplete.value) {
            // Clearing the flag first stops the later long-press end from issuing a second stop.
            canComplete.value = false
            onForwardedStopRecording()
        }
    }

    // Both radii animate between idle and recording values over 350 ms; the boxes below use twice
    // the radius as their diameter.
    val progressSize by animateDpAsState(
        targetValue = (if (recordingState == RecordState.RECORDING) ShootButtonConstants.recordingRadii else ShootButtonConstants.idleRadii).outerRadius,
        label = "outer radius",
        animationSpec = tween(durationMillis = 350, easing = ThemeProvider.motion.standardEasing)
    )
    val innerSize by animateDpAsState(
        targetValue = (if (recordingState == RecordState.RECORDING) ShootButtonConstants.recordingRadii else ShootButtonConstants.idleRadii).innerRadius,
        label = "inner radius",
        animationSpec = tween(durationMillis = 350, easing = ThemeProvider.motion.standardEasing)
    )

    BoxWithConstraints(
        modifier = Modifier
            .size(ShootButtonConstants.buttonSize)
            .pointerInput(Unit) {
                detectShootGestures(
                    onLongPressStart = {
                        canComplete.value = true
                        currentOnForwardedStartRecording()
                    },
                    onLongPressEnd = {
                        if (canComplete.value) {
                            canComplete.value = false
                            currentOnForwardedStopRecording()
                        }
                    },
                    onTap = { currentOnForwardedTap(it) }
                )
            }
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(progressSize * 2)
                .clip(CircleShape)
                .background(Color.White)
        )
        // The inner circle turns red while recording, drawn over the white outer ring.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(innerSize * 2)
                .clip(CircleShape)
                .background(if (recordingState == RecordState.RECORDING) Color.Red else Color.White)
        )
        // The overlay receives the same progress value that drives the auto-stop.
        if (recordingState == RecordState.RECORDING) {
            RecordingOverlay(progress = progressValue, showRevealStoryIcon = showRevealStoryIcon)
        }
    }
}
