/*
 * On play, marks the adapter entered when its render key resolves to an active handle, resets the
 * tracker, then forwards to any scroll callback.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeBindHandler(
    val feedContext: SearchLiveCardAdapter
) : AwemePlayListener {

    override fun onStart() {
    }

    override fun onPlay(aweme: Aweme) {
        val isPlayingAweme =
            lookup(feedContext.renderKey)?.activeHandle?.isActive() ?: false
        feedContext.entered = isPlayingAweme
        feedContext.tracker.reset()

        feedContext.scrollCallback?.onPlay(aweme)
        "enter ${feedContext.entered}"
    }

}
