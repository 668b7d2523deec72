/*
 * Coordinates playback with audio focus and headset events. Starting plays through a lazily built
 * controller, then registers the focus listener and a headset receiver. Stopping or pausing
 * unregisters them and, depending on the reason string, either releases or merely stops the
 * controller.
 */
package app.ui

import android.content.Context
import android.content.IntentFilter

object AudioPlaybackManager {
    
    /**
     * Held as a Lazy so isInitialized() can be checked without creating the controller.
     */
    val controllerLazy = lazy {
        AudioController2()
    }
    val controller by controllerLazy

    val focusListener = AudioFocusListener


    val headsetHost = AudioFocusHost(HeadsetEventHandler())

    fun stopAudio(reason: String?) {
        audioFocusListeners.remove(focusListener)
        headsetHost.release()

        // Only a stop because another clip will play releases the controller; every other reason,
        // null included, just stops it.
        when (reason) {
            "play_another_audio" -> {
                controller.release()
            }
            else -> {
                controller.stop()
            }
        }
    }

    var started = false

    fun startAudio(appContext: Context, isContinue: Boolean) {
        controller.play(null, isContinue)
        register(appContext, focusListener)
        setupHeadsetReceiver()
    }

    fun onAudioPaused(reason: String?) {
        // A pause caused by losing audio focus keeps the focus listener and headset receiver
        if (reason != "audio_focus_changed") {
            audioFocusListeners.remove(focusListener)
            headsetHost.release()
        }

        // Reasons not listed here leave the controller untouched, though the listener and receiver
        // are still removed.
        when (reason) {
            "start_audio_recording",
            "on_page_paused",
            "headset_disconnected" -> {
                controller.release()
            }
            "click_pause_btn",
            "comment_panel_dismiss",
            "keyboard_dismiss",
            "comment_disslike_comment",
            "audio_focus_changed" -> {
                controller.stop()
            }
        }
    }

    private fun setupHeadsetReceiver() {
        // The flag is set only after registration succeeds, so a failed attempt is retried on the
        // next start instead of being skipped.
        if (!headsetHost.isRegistered) {
            val filter = IntentFilter().apply {
                addAction(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                addAction(android.bluetooth.BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            }
            try {
                registerReceiver(appContext, headsetHost.receiver, filter)
                headsetHost.isRegistered = true
            } catch (e: Exception) {
                CommentLogger2.logError("HeadsetReceiverHelper", "Error registering headset receiver: ${e.message}")
            }
        }
    }

}
