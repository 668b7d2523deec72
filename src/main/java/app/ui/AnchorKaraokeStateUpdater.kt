/*
 * Sets the anchor karaoke state through the view model's repository inside a trace section and
 * returns whatever the repository call yields.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

class AnchorKaraokeStateUpdater(private val model: KaraokeViewModel) {
    suspend operator fun invoke(): Any? {
        TraceSection.begin("KaraokeViewModel@e9e0.notifyAnchorKaraokeState\$2\$updateState\$2")
        try {
            return model.karaokeRepo.setAnchorState(1, true)
        } finally {
            TraceSection.end("KaraokeViewModel@e9e0.notifyAnchorKaraokeState\$2\$updateState\$2")
        }
    }
}
