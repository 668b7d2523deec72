/*
 * Wraps an EditorBridge so that pause, replay and seek first offer a tagged action, stamped with
 * the current position and duration, to the registered listeners. A command reaches the engine
 * only when no listener consumes it. Results are the engine's return codes, or 9999 when a
 * listener consumed the action; EditPreviewPlayer treats 0 as success.
 */
package app.ui

import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS83S0100100_32

class ProgressHost(val engine: EditorBridge) {
    val playbackCallback = LazyFactory2.create(AwS559S0100000_32(this, 214))
    var seekInProgress = false
    val listeners = ArrayList<CollageActionListener>()

    // Each action returns 9999 when a listener consumed it.
    fun pause(tag: String): Int {
        val action = AudioRecordResult(tag, "pause")
        fillTime(action)
        return if (listeners.any { it.onConsume(action) }) {
            9999
        } else {
            EventBus2.post(AwS559S0100000_32(tag, this, 215))
            engine.pause()
        }
    }

    fun replay(tag: String): Int {
        val action = AudioRecordResult(tag, "replay")
        fillTime(action)
        return if (listeners.any { it.onConsume(action) }) {
            9999
        } else {
            // Rewinding goes through seek, so listeners also get a "seek" action. Its result is
            // ignored, so play still runs even if that seek was consumed.
            seek(0L, tag, EditorSeekFlag.EDITOR_SEEK_FLAG_OnGoing)
            val secondaryAction = CollageSecondaryAction()
            fillTime(secondaryAction)
            EventBus2.post(AwS559S0100000_32(this, secondaryAction, 216))
            engine.play()
        }
    }

    fun seek(position: Long, tag: String, flag: EditorSeekFlag): Int {
        val action = AudioRecordResult(tag, "seek")
        fillTime(action)
        return if (listeners.any { it.onConsume(action) }) {
            9999
        } else {
            EventBus2.post(AwS83S0100100_32(this, position, 0))
            engine.seek(position, flag)
        }
    }

    fun fillTime(range: TimeRange14) {
        // Both values come from the engine and are divided by 1000 before storing.
        range.startTime = engine.getCurrentPosition() / 1000
        range.endTime = engine.getDuration() / 1000
    }
}
