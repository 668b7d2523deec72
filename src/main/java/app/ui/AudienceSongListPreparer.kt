/*
 * Chooses which default events the karaoke view model emits while preparing the audience song
 * list, based on whether the repository has tabs and cached search results.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

class AudienceSongListPreparer(private val model: KaraokeViewModel) {
    suspend operator fun invoke() {
        TraceSection.begin("KaraokeViewModel@e9e0.prepareAudienceSongList\$2")
        try {
            // With no tabs, the success event goes first, followed by cancel if the search cache
            // has entries or error if not; with tabs, only cancel is sent.
            if (model.karaokeRepo.tabs.isEmpty()) {
                model.sendEvent(DefaultOnSuccessHandler)
                if (model.karaokeRepo.searchCache().isNotEmpty()) {
                    model.sendEvent(DefaultOnCancelHandler)
                } else {
                    model.sendEvent(DefaultOnErrorHandler)
                }
            } else {
                model.sendEvent(DefaultOnCancelHandler)
            }
        } finally {
            TraceSection.end("KaraokeViewModel@e9e0.prepareAudienceSongList\$2")
        }
    }
}
