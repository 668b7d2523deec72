/*
 * Declares the operations a music panel view offers to the code that drives it. These cover empty
 * and loading states, preview playback and pause, volume and mute, selection and tabs, visibility,
 * paging and lifecycle, plus applying, playing, fetching and validating a track. It holds no state
 * and fixes no call order; each implementation decides those.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.shortvideo.model.MultiChoose
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.jvm.internal.AwS596S0100000_34

interface MusicPanelView4 {
    fun showEmpty()

    fun setLoading(loading: Boolean)

    fun showAweme(
        pageIndex: Int,
        awemeList: Aweme,
        musicId: String,
        propSource: String,
    )

    fun playAweme(
        aweme: Aweme,
        musicId: String,
        eventType: String,
        propSource: Int,
        musicJson: String,
        isSimilar: Boolean,
        enterFrom: String,
    )

    fun pausePlayback()

    /**
     * The extra Long comes with the item and its id; this interface does not say what it means.
     */
    fun updateMusicState(
        item: MusicModel,
        fromSearch: Boolean,
        musicId: String,
        extra: Long,
    )

    fun updateItemState(
        index: Int,
        play: Boolean,
    )

    fun setVolume(volume: Float)

    fun setMuted(muted: Boolean)

    fun getSelectedMusic(): MusicModel?

    fun isSimilarEnabled(): Boolean

    fun onTabChanged(enterFrom: String)

    fun setSelected(
        item: MusicModel,
        selected: Boolean,
    )

    fun setEnabled(enabled: Boolean)

    fun selectTab(tab: String)

    fun setListener(listener: MusicPanelOptions)

    fun setVisible(visible: Boolean)

    fun canUseMusic(): Boolean

    fun canEditMusic(): Boolean

    fun clearMusic()

    fun dismiss()

    fun loadMore()

    fun reset()

    fun release()

    /**
     * progress may be null, so implementations must handle a missing start point.
     */
    fun applyMusic(
        applyMusic: AVMusic,
        multiChoose: MultiChoose,
        progress: Long?,
        autoPlay: Boolean,
        loop: Boolean,
        muted: Boolean,
        skipAutoplay: Boolean,
        eventType: String,
        propSource: String,
        isSimilar: Boolean,
    )

    fun startMusicPlay(
        tab: String,
        music: AVMusic,
        autoPlay: Boolean,
        loop: Boolean,
        muted: Boolean,
        showLoadingError: Boolean,
        enterFrom: String,
        eventType: String,
        propSource: Boolean,
        forcePlay: MusicModel,
        isSimilar: Boolean,
    )

    /**
     * Returns an untyped Any?, so callers have to cast or check the result themselves.
     */
    fun fetchMusic(
        tab: String,
        context: MusicFetchContext,
        code: AwS596S0100000_34,
    ): Any?

    fun checkMusicValid(
        model: AVMusic,
        block: Function1<Boolean, Unit>?,
    )
}
