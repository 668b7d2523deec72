/*
 * Runs a photo-mode feed item. A paged photo slider is added as a child view, bound to an Aweme's
 * image list, and started or paused through the base player's performPlay, playMedia and
 * pauseMedia hooks. The `playing` flag gates playPhoto and pausePhoto, so a repeated call does
 * nothing. The slide position is saved into the data provider's playShareInfo on pause and read
 * back on the next play. When slide playback is off, the core player is muted and a
 * lifecycle-bound coroutine is launched instead. bindAweme sets initialPhotoIndex, so it must run
 * before playPhoto.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper

class PhotoModeView2(
    context: Context,
    attr: AttributeSet?
) : BasePlayerView(context, attr, 0) {

    /**
     * Volatile so isPhotoPlaying sees the latest write from any thread. It is set true only in
     * playPhoto and cleared in pausePhoto and bindAweme.
     */
    @Volatile
    private var playing = false
    var photoSoundIcon: BinaryStateIconView? = null
    var photoMuteNoteIcon: TuxIconView? = null
    var useMainColorForce: Boolean = false
    /**
     * Used only when slide playback is disabled. It is cancelled by pausePhoto and
     * onDetachedFromWindow.
     */
    private var job: LaunchedJob? = null
    private var pendingPosition: Int = 0
    /**
     * Comes from the search indexer in bindAweme. A value of -1 counts as a failed cover match,
     * and play clamps it to slide 0.
     */
    var initialPhotoIndex: Int = 0
        private set
    /**
     * These flags are read once at construction, so later config changes do not reach an existing
     * view. isSlidePlaybackEnabled, by contrast, is re-queried on every call.
     */
    private val markFinishEnabled: Boolean = PlaybackProgressResetConfigHolder.isPlaybackProgressResetEnabled()
    private val featureEnabled: Boolean = PhotoFeatureConfig.photoFeatureEnabled.value
    private val useViewPost: Boolean = PhotoFeatureConfig.viewPostEnabled.value
    private var active: Boolean = true
    private val loopEnabled: Boolean = PhotoFeatureConfig.loopEnabled.value
    /**
     * Although the lazy delegate is used, init touches it, so the slider is created during
     * construction.
     */
    private val photoSlide: PhotoPagerApi? by lazy {
        PhotoPagerView(context, attr)
    }
    private val listeners = arrayListOf<PageChangeListener>()
    /**
     * Registered on attach and removed on detach. playPhoto pushes the current position and count
     * into it.
     */
    private val windowAttachListener = WindowAttachListener(this)
    val photoMob: PhotoMobHelper by lazy {
        PhotoMobHelper(context)
    }

    init {
        // The page callback is only registered when view-post mode is on. photoMob is always
        // added, and addListener keeps duplicates out.
        val pageChangeCallback = PhotoPageListener(this)
        photoSlide?.photoView?.let { view ->
            addView(view)
        }
        if (useViewPost) {
            photoSlide?.addPageListener(pageChangeCallback)
        }
        core?.setMVideoMobListener(photoMob)
        addListener(photoMob)
    }

    override fun performPlay() {
        super.performPlay()
        StringBuilderCache.release(
            StringBuilderCache.obtain().append("onPerformPlay, aid: ").append(dataProvider?.aweme?.aid)
                .append(", isPlaying: ").append(playing)
        )
        playPhoto()
    }

    override fun bindAweme(aweme: Aweme) {
        super.bindAweme(aweme)
        // Looping is only enabled for two or more images, since a single image has nothing to
        // cycle through.
        if ((aweme.photoModeImageInfo?.imageList?.size ?: 0) > 1) {
            photoSlide?.setLoop(loopEnabled)
        }
        if (PlayFinishResetConfig.enabled.value) {
            val helper = photoMob
            val aid = aweme.aid
            // Play-finish state is reset only when the aweme id changes, so rebinding the same
            // item keeps its finish flag and last position.
            if (helper.lastAid != aid) {
                helper.lastAid = aid
                helper.playFinished = false
                helper.lastPosition = 0L
                helper.finishJob?.cancel()
                StringBuilderCache.release(
                    StringBuilderCache.obtain().append("resetPlayFinishFlag called for new aweme: ").append(aid)
                        .append(", previous: ").append(helper.lastAid)
                )
            } else {
                StringBuilderCache.release(
                    StringBuilderCache.obtain().append("same aweme rebind, skip reset: ").append(aid)
                )
            }
        }
        photoSlide?.bind(
            aweme,
            !PhotoFeatureConfig.isSlidePlaybackEnabled(),
            PhotoFeatureConfig.slideInterval.value.toLong(),
            PhotoFeatureConfig.slideLimit.value.toInt()
        )
        initialPhotoIndex = SearchServiceDelegate
            .indexer
            .getSearchIndex(aweme)
        if (aweme.photoModeImageInfo?.searchOutflowDisplayImage != null) {
            // is_success is 1 when the indexer found a slide, for example index 3, and 0 when it
            // returned -1.
            val success = if (initialPhotoIndex != -1) 1 else 0
            val currentAweme = photoMob.getCurrentAweme()
            if (currentAweme != null) {
                val imageInfo = currentAweme.photoModeImageInfo
                // The cover change is reported only once per image info
                if (imageInfo != null && !imageInfo.hasReportedCoverChangedSuccess) {
                    val searchParams = photoMob.getSearchParams()
                    if (searchParams != null) {
                        val searchId = searchParams.searchId
                        val searchResultId = searchParams.searchResultIdGetter.invoke(currentAweme)
                        // The flag is set before reporting, so a later bind of the same image info
                        // does not send a second event.
                        imageInfo.hasReportedCoverChangedSuccess = true
                        val params = EventParamsBuilder()
                        params.appendInt(success, "is_success")
                        params.appendParam("search_id", searchId)
                        params.appendParam("search_result_id", searchResultId)
                        EventReporter.report("photo_cover_changed_success", params.paramMap)
                    }
                }
            }
        }
        photoSlide?.setInitialPosition(initialPhotoIndex)
        photoSlide?.prepare(initialPhotoIndex)
        dataProvider

        // Example: if the saved playPosition is -1 and initialPhotoIndex is 2, slide 2 is
        // selected. If both are -1, slide 0 is selected. A saved 4 selects slide 4.
        if (PhotoFeatureConfig.isSlidePlaybackEnabled()) {
            dataProvider?.playShareInfo?.playPosition?.let { playPosition ->
                if (playPosition < 0 && initialPhotoIndex != -1) {
                    photoSlide?.setCurrentItem(initialPhotoIndex)
                } else {
                    photoSlide?.setCurrentItem(if (playPosition < 0) 0 else playPosition)
                }
            }
        } else {
            core?.setMute(true)
        }
        if (markFinishEnabled) {
            // Marked finished on every bind when the reset config is on.
            dataProvider?.playShareInfo?.markFinished = true
        }
        // Cleared so the next playPhoto runs even if the previous item left the flag set.
        playing = false
    }

    override fun release() {
        // The slider is paused and its children reset before the base release runs.
        if (useViewPost) {
            active = false
            photoSlide?.pausePlayback()
            resetChildViews()
        }
        super.release()
    }

    override fun stopPlayback() {
        // In the else branch, all pending main-handler messages are dropped and the core is paused
        // directly. That branch leaves `playing` and the saved slide position unchanged.
        if (isFlagSet()) {
            super.stopPlayback()
            pausePhoto()
        } else {
            val player = core ?: return
            mainHandler.removeCallbacksAndMessages(null)
            player.pauseMedia()
        }
    }

    override fun setPlayerListener() {
        videoPlayer?.addPlayListener(
            PhotoPlayListener(this)
        )
    }

    fun addListener(listener: PageChangeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun pausePhoto() {
        // Only a playing view has state to save, so pausing twice is harmless.
        if (playing) {
            val soundControlDisabled = PhotoFeatureConfig.isSoundControlDisabled()
            if (!soundControlDisabled) {
                if (IntConfigReader.isEnabled()) {
                    photoSoundIcon?.let { ViewHelper.setVisibility(it, View.GONE) }
                }
                if (AwemeMuteChecker.isCopyrightMuted(dataProvider?.aweme)) {
                    photoMuteNoteIcon?.let { ViewHelper.updateVisibility(it, View.GONE) }
                }
            }
            if (PhotoFeatureConfig.isSlidePlaybackEnabled()) {
                // Only a non-negative position from pausePlayback is saved. A negative result
                // leaves the previous playPosition in place.
                photoSlide?.pausePlayback()?.takeIf { it >= 0 }?.let { position ->
                    StringBuilderCache.release(
                        StringBuilderCache.obtain().append("pausePhoto, aid: ").append(dataProvider?.aweme?.aid)
                            .append(", position: ").append(position).append(", isAttached: ")
                            .append(isAttachedToWindow)
                    )
                    dataProvider?.playShareInfo?.playPosition = position
                }
            } else {
                job?.cancel()
            }
            playing = false
            // Detached while playing: onDetachedFromWindow skipped clearing, so the slider is
            // cleared here instead.
            if (!isAttachedToWindow) {
                photoSlide?.onCleared()
            }
            photoMob.reportPause()
        }
    }

    fun playPhoto() {
        if (playing) {
            return
        }
        if (useViewPost) {
            // Child transforms are reset after the current message, once the view has been laid
            // out.
            HandlerHook.viewPost(this, Runnable {
                resetChildViews()
            })
        }
        playing = true
        // Example: with initialPhotoIndex 2 and a saved position of 5, play starts at 5. With a
        // saved -1, it starts at 2. With both -1, startAt receives 0.
        var position = initialPhotoIndex
        if (PhotoFeatureConfig.isSlidePlaybackEnabled()) {
            dataProvider?.playShareInfo?.playPosition
                ?.takeIf { it >= 0 }
                ?.let { position = it }
        }
        StringBuilderCache.release(
            StringBuilderCache.obtain().append("playPhoto, aid: ").append(dataProvider?.aweme?.aid)
                .append(", position: ").append(position)
        )
        prepareMedia()
        if (!PhotoFeatureConfig.isSoundControlDisabled()) {
            if (IntConfigReader.isEnabled()) {
                MuteState.refresh()
                BinaryState.fromValue(MuteState.soundState)?.let { binaryState ->
                    photoSoundIcon?.setState(binaryState, false)
                }
                photoSoundIcon?.let { ViewHelper.setVisibility(it, View.VISIBLE) }
            }
            // The first argument is 1 or 0 depending on IntConfigReader, and the aweme is used to
            // decide whether audio is muted.
            val muted = MuteState.resolveMute(if (IntConfigReader.isEnabled()) 1 else 0, 1, dataProvider?.aweme)
            setMute(muted)
            SoundRemoveHelper.applySoundRemove(
                dataProvider?.aweme,
                photoSoundIcon,
                photoMuteNoteIcon,
                dataProvider?.eventBridge
            )
        }
        if (PhotoFeatureConfig.isSlidePlaybackEnabled()) {
            photoSlide?.startAt(if (position < 0) 0 else position)
        } else {
            core?.setMute(true)
            job = null
            // The new job is tied to a lifecycle owner found from this view and its activity. If
            // none is found, job stays null.
            val activity = dataProvider?.context?.let { ctx -> ctx.resolveActivity() }
            job = SAFHelper.findLifecycleOwner(this, activity)?.let { owner ->
                LifecycleCoroutines.launch(
                    owner,
                    DefaultLaunchContext,
                    FakePhotoPlayCoroutine(this, null)
                )
            }
        }
        photoMob.reportPlay(this)
        // this.position is the slider's current page, not the local start position. It is -1 when
        // there is no slider.
        windowAttachListener.updatePosition(this.position, count)
    }

    /**
     * Returns -1 when the slider is absent.
     */
    val count: Int
        get() = photoSlide?.photoCount() ?: -1

    val position: Int
        get() = photoSlide?.getCurrentPosition() ?: -1

    /**
     * Only direct children are reset: scale and alpha return to 1 and rotation and vertical
     * translation to 0.
     */
    fun resetChildViews() {
        val view = photoSlide?.photoView
        if (view is ViewGroup) {
            var index = 0
            val childCount = view.childCount
            while (index < childCount) {
                view.getChildAt(index)?.let { child ->
                    ViewHelper.setScaleX(child, 1.0f)
                    ViewHelper.setScaleY(child, 1.0f)
                    ViewHelper.setAlpha(child, 1.0f)
                    ViewHelper.setRotation(child, 0.0f)
                    ViewHelper.setTranslationY(child, 0.0f)
                }
                index++
            }
        }
    }

    /**
     * The base pause runs first, then pausePhoto saves the position and reports the pause if the
     * view was playing.
     */
    override fun pauseMedia() {
        super.pauseMedia()
        StringBuilderCache.release(
            StringBuilderCache.obtain().append("pauseMedia, aid: ").append(dataProvider?.aweme?.aid)
                .append(", isPlaying: ").append(playing)
        )
        pausePhoto()
    }

    /**
     * playPhoto returns early when already playing, so repeated playMedia calls do not restart the
     * slider.
     */
    override fun playMedia() {
        super.playMedia()
        StringBuilderCache.release(
            StringBuilderCache.obtain().append("playMedia, aid: ").append(dataProvider?.aweme?.aid)
                .append(", isPlaying: ").append(playing)
        )
        playPhoto()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        photoSlide?.onHostAttached()
        photoSlide?.addWindowAttachListener(windowAttachListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // In slide mode the slider owns playback, so only the coroutine job needs cancelling here.
        if (!PhotoFeatureConfig.isSlidePlaybackEnabled()) {
            job?.cancel()
        }
        photoSlide?.removeWindowAttachListener(windowAttachListener)
        // A playing slider is left intact, and pausePhoto clears it later if the view is still
        // detached.
        if (!playing) {
            photoSlide?.onCleared()
        }
    }

    override fun onPlayPrepare(localId: String?) {
        // Without slide playback, the core is muted and a prepare event is sent with the player
        // state notified directly.
        if (PhotoFeatureConfig.isSlidePlaybackEnabled()) {
            UIPlayListenerDispatch.dispatchPlayPrepared(this, localId)
        } else {
            core?.setMute(true)
            sendPlayEvent(PlayEvent(2, 0))
            dataProvider?.playerState?.onPlayPrepare(localId)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    /**
     * The JvmName gives Java callers getIsPhotoPlaying instead of isPhotoPlaying.
     */
    @get:JvmName("getIsPhotoPlaying")
    val isPhotoPlaying: Boolean
        get() = playing

    fun setCurrentPhotoItem(index: Int) {
        photoSlide?.setCurrentItem(index)
    }

    fun setExtraParams(params: Map<String, String>) {
        photoSlide?.setExtraParams(params)
    }
}
