package com.ss.android.ugc.gamora.recorder.sticker.aigc

import androidx.lifecycle.ViewModel
import app.ui.AIGCOfflineState
import app.ui.AsyncTaskManagerProvider
import app.ui.BaseEditNavigationEvent
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The AIGC offline processing page's state: its UI state, the navigation events that it sends,
 * the creation task manager, and the generation and waiting jobs with the countdown of the seconds
 * still to wait.
 */
class AIGCOfflineProcessingViewModel : ViewModel() {
    val actionFlow = MutableSharedFlow<BaseEditNavigationEvent>(extraBufferCapacity = 16)

    @JvmField
    var asyncTaskManager: ICreationAsyncTaskManager? = AsyncTaskManagerProvider.get()

    val uiState = MutableStateFlow(AIGCOfflineState())

    val uiStateFlow: StateFlow<AIGCOfflineState>
        get() = uiState

    val currentState: AIGCOfflineState
        get() = uiState.value

    var startTimeMillis: Long = 0L
    var generationJob: Job? = null
    var waitJob: Job? = null

    @Volatile
    private var polling = false

    /**
     * Counts down the seconds still to wait from [totalSeconds], a second at a time, into the UI
     * state; a countdown already running is left alone.
     */
    suspend fun startPollingIfNeeded(totalSeconds: Int) {
        if (polling) {
            return
        }
        polling = true
        try {
            var remaining = totalSeconds
            while (remaining >= 0) {
                val seconds = remaining
                uiState.update { it.copy(remainingSeconds = seconds) }
                if (remaining == 0) {
                    break
                }
                delay(1000L)
                remaining--
            }
        } finally {
            polling = false
        }
    }
}
