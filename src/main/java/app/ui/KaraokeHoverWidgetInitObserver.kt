/*
 * Collects commands for as long as the calling coroutine runs, showing the add-song widget or
 * hiding the content view; other commands are ignored.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.KaraokeHoverWidget

// Coroutine – Collect command channel
suspend fun KaraokeHoverWidget.observeCommands() {
    viewModel?.commandChannel?.collect { event ->
        when (event) {
            is ShowFullWidget -> widgetManager?.load(KaraokeAddSongWidget::class.java)?.show()
            is HideWidget -> contentView?.hide()
            else -> {}
        }
    }
}
