/*
 * Sends the model a SearchModeChange event carrying the search flag set at construction.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

class KaraokeSearchModeUpdater(private val model: KaraokeViewModel, private val isSearch: Boolean) {
    suspend fun start() {
        model.sendEvent(SearchModeChange(isSearch))
    }
}
