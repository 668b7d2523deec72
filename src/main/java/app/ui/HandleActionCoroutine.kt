/*
 * Drains the view model's action channel as a flow and hands each item to an EffectEventCollector
 * built around the model.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.music.BGMPlaylistViewModel

class HandleActionCoroutine(
    private val model: BGMPlaylistViewModel,
) {
    suspend operator fun invoke() {
        TraceSection.begin("BGMPlaylistViewModel@a4b3.handleAction\$1")
        val effect = model
        // collect suspends until the channel flow finishes, so the trace end below runs only after
        // that.
        effect.channel.asFlow().collect(EffectEventCollector(effect, 115))
        TraceSection.end("BGMPlaylistViewModel@a4b3.handleAction\$1")
    }
}
