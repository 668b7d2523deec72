/*
 * Exposes the AI theater guide through the media playback control contract, anchored at
 * GuideAnchorType.AI_THEATER. Whether it reports playing is computed once, on first read, from the
 * settings check with forceShowBanner and the store, and then stays fixed for the instance; play
 * and release do nothing.
 */
package app.ui

/**
 * AI短剧拍摄引导控制器
 */
class AITheaterTooltipController(
    forceShowBanner: Boolean = false
) : MediaPlaybackControl {

    val store: AITheaterBannerStore? by lazy {
        AITheaterBannerStoreProvider.get()
    }

    val theaterConfig by lazy {
        AigcSettings.get()
    }

    val playing: Boolean by lazy {
        AigcSettings.aiTheaterGuideEnabled(forceShowBanner, store)
    }

    init {
        ToolsLog.info(EventTag.TAG, "RecordAITheaterTooltipController", "forceShowBanner:$forceShowBanner")
    }

    override fun getTimeline(): GuideAnchorType {
        return GuideAnchorType.AI_THEATER
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    override fun play() {
    }

    override fun release() {
    }
}
