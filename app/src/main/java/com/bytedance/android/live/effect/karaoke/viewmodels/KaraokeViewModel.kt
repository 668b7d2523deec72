package com.bytedance.android.live.effect.karaoke.viewmodels

import androidx.lifecycle.ViewModel
import app.ui.KaraokeEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The karaoke panel's view model: the events that it sends to the panel's views. */
class KaraokeViewModel : ViewModel() {
    private val eventFlow = MutableSharedFlow<KaraokeEvent>(extraBufferCapacity = 64)

    /** The events sent, for the views that collect them. */
    val events: SharedFlow<KaraokeEvent> get() = eventFlow

    suspend fun sendEvent(event: KaraokeEvent) {
        eventFlow.emit(event)
    }
}
