/*
 * Shows a minutes:seconds countdown whose values come from a coroutine launched for each record
 * state. The composable owns three remembered state holders (remaining time, an untyped effect
 * slot and a visibility flag) and passes them to RecordTimerStateCoroutine. Any writes to them
 * there trigger recomposition here.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun showCountdown(value: RecordState) {
    val remaining = remember { mutableStateOf(0L) }
    val effectState = remember { mutableStateOf<Any?>(null) }
    val isVisible = remember { mutableStateOf(false) }
    
    // Observe record state and control visibility/countdown
    LaunchedEffect(value) {
        // Keyed on value, so a new record state cancels the running coroutine and starts a fresh
        // one with the same remembered holders.
        RecordTimerStateCoroutine(value, remaining, isVisible, effectState)
    }
    
    // Show the countdown when visible
    if (isVisible.value) {
        // remaining is read as milliseconds and truncated to whole seconds, e.g. 125999 ms gives
        // 125 s, shown as 02:05; minutes are not capped, so 3600 s shows 60:00.
        val seconds = (remaining.value / 1000).toInt()
        val minutes = seconds / 60
        val secs = seconds % 60
        Text(
            text = String.format("%02d:%02d", minutes, secs),
            modifier = Modifier.padding(top = 0.dp, bottom = 18.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}
