/*
 * Collects song events, maps each request type to a class token, looks up that tab's info and
 * passes it to the event's listener through onRequest; a null listener sends nothing.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment
import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageSongsFragment

// Coroutine – Collect page song events
suspend fun KaraokePageFragment.observePageSongEvents() {
    viewModel?.songEvents?.collect { event ->
        when (event) {
            is SingerRequest -> KaraokeBrowseViewAdapter::class.java
            is SingerRequestForSelf -> KaraokePageSongsFragment::class.java
        }.also { tab ->
            event.listener?.run { onRequest(getTabInfo(tab)) }
        }
    }
}
