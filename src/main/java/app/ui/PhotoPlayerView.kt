/*
 * Embeds a swipeable photo pager in an auto-play search card and drives it through the card's play
 * and pause callbacks. When an item is bound, the view picks a starting photo: a saved share
 * position if there is one, else the keyframe index, else 0. playPhoto seeks the pager to that
 * photo, and pausePhoto writes the current index back into the share info. isPlayingFlag makes
 * repeated play and pause calls no-ops. Attach registers the search auto-play ability and the
 * pager listeners, and detach removes them.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchphoto.core.ui.SearchPhotoForLynxAbility

class PhotoPlayerView(
    context: Context
) : AutoPlayCardView(context, null, 0) {
    private val keyframeListenerLazy by lazy { KeyframeListener(this) }

    private val keyframeListener: KeyframeListener
        get() = keyframeListenerLazy

    private val photoMobLazy by lazy { PhotoMobHelper(this) }

    private val photoMob: PhotoMobHelper
        get() = photoMobLazy

    /**
     * Read once at construction, so later config changes do not affect this instance.
     */
    private val autoScrollEnabled: Boolean =
        PlaybackProgressResetConfigHolder.isPlaybackProgressResetEnabled()

    // 是否正在播放
    @Volatile
    private var isPlayingFlag = false

    /**
     * create may return null, and every use goes through ?., so without a pager all pager calls do
     * nothing.
     */
    private val photoSlideLazy: PhotoPagerApi? by lazy {
        PhotoPagerApi.create(this)
    }

    // 是否循环播放
    private var repeat = false

    private var abilityEntry: AbilityHost? = null

    val ability = SearchPhotoForLynxAbility(this)

    fun getPhotoSlide(): PhotoPagerApi? = this.photoSlideLazy



    /**
     * Returns indexStart of the first segment that ListUtils.findFirstSegment picks. Falls back to
     * 0 when there is no item, no segment list or no match, so callers' >= 0 checks only exclude a
     * negative indexStart.
     */
    fun getKeyframePhotoIndex(): Int {
        val keySegmentInfos = dataProvider?.aweme?.keySegmentsInfo?.keySegmentInfos
        val info = if (keySegmentInfos != null) ListUtils.findFirstSegment(keySegmentInfos) else null
        val value: Int = info?.indexStart ?: 0
        StringBuilderUtils.log(
            StringBuilderUtils.newStringBuilder().append("getKeyframePhotoIndex: aid=")
                .append(dataProvider?.aweme?.aid).append(", indexStart=")
                .append(info?.indexStart)
                .append(", result=").append(value)
        )
        return value
    }

    override fun bindAweme(aweme: Aweme) {
        super.bindAweme(aweme)
        getPhotoSlide()?.bindAweme(aweme, null, null)
        val keyframePhotoIndex = getKeyframePhotoIndex()
        val hasKeyframe = keyframePhotoIndex >= 0 && KeyframeConfig.isEnabled()
        val position = dataProvider?.getPlayShareInfo()
        // A saved share position wins, then the keyframe, then 0. For example, position -1 with
        // keyframe 2 and the config on gives 2, and position 3 gives 3.
        val initialIndex = if (position != null && position.position >= 0) position.position else if (hasKeyframe) keyframePhotoIndex else 0
        getPhotoSlide()?.setCurrentPosition(if (initialIndex < 0) 0 else initialIndex)
        if (autoScrollEnabled) {
            // The shared mark is set only when the progress-reset config is on.
            dataProvider?.getPlayShareInfo()?.isShared = true

        }
        // Clearing the flag lets the next playPhoto seek again for the newly bound item.
        isPlayingFlag = false
    }

    override fun onLeave() {
        // The current index is kept in two places: the share info and the PhotoPositionState
        // singleton. getPosition is -1 when there is no pager.
        dataProvider?.getPlayShareInfo()?.position = getPosition()
        super.onLeave()
        val state = PhotoPositionState.getInstance()
        state.positionSaved = true
        state.savedPosition = getPosition()
    }

    fun pausePhoto() {
        // A pause with neither this flag nor the base isPlaying set returns here, so a second
        // pause does nothing.
        if (!isPlayingFlag && !isPlaying) {
            return
        }
        val position = getPhotoSlide()?.getPhotoIndex()

        // Only a non-negative index overwrites the saved position. With no pager, the previous
        // value is kept.
        if (position != null && position >= 0) {
            StringBuilderUtils.log(
                StringBuilderUtils.newStringBuilder().append("pausePhoto, aid: ")
                    .append(dataProvider?.aweme?.aid).append(", position: ").append(position)
                    .append(", isAttached: ").append(isAttachedToWindow)
            )
            val playShareInfo = dataProvider?.getPlayShareInfo()
            if (playShareInfo != null) {
                playShareInfo.position = position
            }
        }
        isPlayingFlag = false
        // The pager state is cleared only when pausing while detached.
        if (!isAttachedToWindow) {
            getPhotoSlide()?.onCleared()
        }
        // Released on every pause and attached again in playPhoto.
        photoMob.release()
    }

    fun playPhoto() {
        // startPlayback, playWithSynergyAction and playMedia all call this method. Only the first
        // call after a pause or bind gets past this guard.
        if (isPlayingFlag) {
            return
        }
        isPlayingFlag = true
        val photoCount = getPhotoSlide()?.getPhotoCount() ?: 0
        val keyframePhotoIndex = getKeyframePhotoIndex()
        val hasKeyframe = keyframePhotoIndex >= 0 && KeyframeConfig.isEnabled() && keyframePhotoIndex > 0
        // Example: share position -1, keyframe 4 and the config on give 4, the same as when there
        // is no share info. Share position 2 gives 2.
        val lastPosition = dataProvider?.getPlayShareInfo()?.let { playShareInfo ->
            if (playShareInfo.position >= 0) playShareInfo.position else if (hasKeyframe) keyframePhotoIndex else 0
        } ?: if (hasKeyframe) keyframePhotoIndex else 0
        // 关键帧是最后一张且正要从它开始播放时不自动滚动
        val shouldAutoScroll = !(keyframePhotoIndex >= 0 && keyframePhotoIndex == photoCount - 1 && lastPosition == keyframePhotoIndex && KeyframeConfig.isEnabled())
        if (shouldAutoScroll) {
            getPhotoSlide()?.seekTo(if (lastPosition >= 0) lastPosition else 0)
        }
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("playPhoto: aid=").append(dataProvider?.aweme?.aid).append(", lastPosition=").append(lastPosition).append(", photoCount=").append(photoCount).append(", keyframeIndex=").append(keyframePhotoIndex).append(", shouldAutoScroll=").append(shouldAutoScroll))
        photoMob.attachPlayer(this)
    }

    fun setPlayPosition(position: Int) {
        getPhotoSlide()?.setCurrentPosition(if (position < 0) 0 else position)
    }

    init {
        val view = getPhotoSlide()?.getView()
        if (view != null) {
            // Index 0 puts the pager view beneath the card's other children.
            addView(view, 0)
        }
        core?.setMVideoMobListener(photoMob)
        // The cast throws if the setting value is not a Number.
        val coverSetting = CoverSetting.lazyValue.value as Number
        // For any value other than 1, the cover view and its background are handed to
        // ViewUtils.moveView along with their current parent. Then both fields are nulled.
        if (coverSetting.toInt() != 1) {
            mCoverView?.getParent().let { if (it is ViewGroup) {
                if (it != null) {
                    ViewUtils.moveView(mCoverView,it)
                }
                }
            }
            mCoverBackground?.getParent().let { if (it is ViewGroup) {
                if (it != null) {
                    ViewUtils.moveView(mCoverBackground,it)
                }
            } }
            this.mCoverView = null
            this.mCoverBackground = null
        }

    }


    override fun startPlayback() {
        super.startPlayback()
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("play, aid: ").append(dataProvider?.aweme?.aid).append(", isPlaying: ").append(isPlayingFlag))
        playPhoto()
    }

    override fun playWithSynergyAction(action: PauseAction) {
        super.playWithSynergyAction(action)
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("playWithSynergyAction, aid: ").append(dataProvider?.aweme?.aid).append(", isPlaying: ").append(isPlayingFlag))
        playPhoto()
    }

    override fun playMedia() {
        // Unlike the other play entry points, this one does not call super.
        setPlayState(2)
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("playMedia(), aid: ").append(dataProvider?.aweme?.aid).append(", isPlaying: ").append(isPlayingFlag))
        playPhoto()
    }
    override fun pausePlayback() {
        super.pausePlayback()
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("pause, aid: ").append(dataProvider?.aweme?.aid).append(", isPlaying flag: ").append(isPlayingFlag).append(", isPlaying func: ").append(isPlaying))
        pausePhoto()
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val entry = SearchAutoPlayUtils.findAbilityHost(this)
        this.abilityEntry = entry
        if (entry != null) {
            AbilityRegistry.bindAbility(entry, this.ability, SearchServiceCenter.AutoPlayAbility::class.java,null,null)
        }
        getPhotoSlide()?.onAttached()
        getPhotoSlide()?.addListener(photoMob)
        getPhotoSlide()?.addListener(keyframeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pausing first stores the current photo index and releases photoMob before the listeners
        // are removed.
        pausePlayback()
        val entry = this.abilityEntry
        // Unbinds only if the host still holds this view's ability, so an ability bound by another
        // view stays.
        if (entry != null && AbilityRegistry.getAbility(entry, SearchServiceCenter.AutoPlayAbility::class.java, null) === this.ability) {
            AbilityRegistry.unbindAbility(entry, SearchServiceCenter.AutoPlayAbility::class.java, null)
        }
        getPhotoSlide()?.removeListener(photoMob)
        getPhotoSlide()?.removeListener(keyframeListener)
        if (!isPlayingFlag) {
            getPhotoSlide()?.onCleared()
        }
    }

    override fun onPlayCompleted(reason: String) {
        isPlayingWhenLeave = false
        isCompleted = true
    }

    override fun onHidden() {
        super.onHidden()
        pausePhoto()
    }

    override fun setRepeat(enabled: Boolean) {
        repeat = enabled
    }
    override fun setAwemeIdentifier(str: Map<String, Any?>) {
        super.setAwemeIdentifier(str)
        // With position 0 saved, the next playPhoto seeks to the first photo and ignores any
        // keyframe, because a position >= 0 takes priority.
        dataProvider?.getPlayShareInfo()?.position = 0

    }

    /**
     * -1 signals that no pager exists.
     */
    fun getPosition(): Int = getPhotoSlide()?.getCurrentPosition() ?: -1
}
