/*
 * Keeps the one music sticker on the record screen in step with the chosen music and the recording
 * phase, through the sticker manager service taken from the DI container. onCreate wires the
 * countdown to refresh or disable the sticker, and wires record start and phase changes to
 * analytics. setStickerVisible and clearSticker share originalSticker and hasSavedOriginal: the
 * first saves the transform and moves the sticker, the second puts the saved transform back.
 * Retake and editor-pro record modes block both setup and enabling.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel

open class MusicStickerPresenter(final override val diContainer: DiContainer) : BaseComponent2(), MusicStickerView2, DiContainerOwner {

    open val stickerHost: MusicStickerView2
        get() = this

    override val apiComponent: ComponentMarker
        get() = stickerHost

    val shortVideoContext: ShortVideoContext by diProvider(diContainer, ShortVideoContext::class.java, null)
    /**
     * Nullable service: every call through it is null-safe, so when there is no sticker manager
     * the sticker methods do nothing.
     */
    private val infiniStickerApi: StickerManagerView? by findRequiredService(diContainer, StickerManagerView::class.java, null)
    private val recordControlApi: RecordPanelApi by diProvider(diContainer, RecordPanelApi::class.java, null)
    var originalSticker: BaseStickerModel? = null
    /**
     * True from a setStickerVisible(true) that saved the transform until the next clearSticker or
     * hideSticker.
     */
    var hasSavedOriginal = false
    private var isMusicVisible: Boolean = true
    var stickerTransformed = false
    var lyricsChanged = false
    var musicChanged = false
    var effectChanged = false

    override fun onCreate() {
        super.onCreate()
        // In these modes the method returns before any observer is registered, so countdown,
        // record start and phase events are never handled.
        if (shortVideoContext.cameraComponentModel.isRetakeMode ||
            shortVideoContext.cameraComponentModel.isEditorProRecordMode
        ) return

        if (diContainer.contains(StickerManagerView::class.java)) {
            whenReadyOrThrowInternal(diContainer, StickerManagerView::class.java) {
                it.getStickerHolders(StickerType4.MUSIC_STICKER)
            }
        }
        recordControlApi.countdownEvent.observe(this) {
            // A false value rebuilds the sticker from the current music; a true value disables it
            // through setStickerEnabled(false).
            if (!it) {
                refreshSticker()
            } else {
                setStickerEnabled(false)
            }
        }
        recordControlApi.recordStartEvent.observe(this) {
            MusicStickerAnalytics.reportMusicChanged(shortVideoContext)
        }
        // Every phase change reports the collected edit flags and then zeroes them, so each phase
        // reports only its own edits.
        recordControlApi.phaseState.observe(this) {
            resetPendingFlags()
        }
    }

    fun setMusicVisible(visible: Boolean) {
        isMusicVisible = visible
    }

    fun getMusicVisible(): Boolean = isMusicVisible

    /**
     * Rebuilds metadata from the creative model in the current sticker's style. The copy keeps the
     * existing transform; only music id, title, artist, cover, PGC flag and style are replaced.
     * Does nothing when there is no music sticker.
     */
    override fun refreshSticker() {
        (getMusicSticker() as? MusicStickerModel)?.let {
            val newSticker = MusicStickerHelper.createMusicSticker(
                shortVideoContext.creativeModel,
                it.stickerStyle,
                null
            )
            if (newSticker == null) {
                hideSticker()
                return
            }
            // Analytics fire only when the music id differs; for example, the same song with a new
            // cover is not reported.
            if (it.musicId != newSticker.musicId) {
                MusicStickerAnalytics.reportMusicChanged(shortVideoContext)
            }
            showSticker(
                it.copy(
                    musicId = newSticker.musicId,
                    title = newSticker.title,
                    artistName = newSticker.artistName,
                    cover = newSticker.cover,
                    isPGC = newSticker.isPGC,
                    stickerStyle = newSticker.stickerStyle
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val shouldEnable = !shortVideoContext.cameraComponentModel.isRetakeMode &&
                !shortVideoContext.cameraComponentModel.isEditorProRecordMode &&
                isMusicVisible
        setStickerEnabled(shouldEnable)
    }

    fun resetPendingFlags() {
        // The report must run before the resets; in the other order it would always report all
        // four flags as false.
        MusicStickerAnalytics.reportEdits(shortVideoContext, stickerTransformed, lyricsChanged, musicChanged, effectChanged)
        musicChanged = false
        stickerTransformed = false
        lyricsChanged = false
        effectChanged = false
    }

    fun getMusicSticker(): StickerModel? {
        // Only the first sticker of the music type is used; returns null when the service or any
        // such sticker is missing.
        return infiniStickerApi?.getStickersByType(StickerType4.MUSIC_STICKER)?.getOrNull(0)
    }

    override fun showSticker(sticker: MusicStickerModel) {
        infiniStickerApi?.removeSticker(sticker)
    }

    override fun hideSticker() {
        val sticker = getMusicSticker() ?: return
        infiniStickerApi?.selectPage(sticker.id)
        originalSticker = null
        hasSavedOriginal = false
    }

    override fun setStickerEnabled(enabled: Boolean) {
        // Disabling is always allowed, but enabling is refused in retake or editor-pro record
        // mode, which leaves the holder as it was.
        if (enabled && (shortVideoContext.cameraComponentModel.isRetakeMode ||
                    shortVideoContext.cameraComponentModel.isEditorProRecordMode)
        ) {
            return
        }

        val holders = infiniStickerApi?.getStickerHolders(StickerType4.MUSIC_STICKER)
        if (!holders.isNullOrEmpty()) {
            holders[0].setVisible(enabled)
            if (!enabled) {
                infiniStickerApi?.addStickerWithCallback(false, "", holders[0], null, null, null)
            }
        }
    }

    override fun setStickerVisible(visible: Boolean) {
        // Once a transform is saved, later calls do nothing until clearSticker, so the first saved
        // transform is never overwritten. A call with false before any save still moves the
        // sticker but saves nothing, so clearSticker will not restore it.
        if (hasSavedOriginal) return
        val current = getMusicSticker() as? MusicStickerModel ?: return
        if (visible) {
            // Remember the current transform so clearSticker() can restore it
            originalSticker = current.baseStickerModel.copy()
            hasSavedOriginal = true
        }

        infiniStickerApi?.let {
            val base = current.baseStickerModel
            // Centre, rotation and scale are reset, leaving only a negative vertical translation,
            // so the new position does not depend on where the user left the sticker.
            val hideY = -DimenUtils2.toPixelSize(DpConverter2.dpToPx(148)).toFloat()
            it.removeSticker(
                current.copy(
                    baseStickerModel = base.copy(
                        centerX = 0.0f,
                        centerY = 0.0f,
                        translateX = 0.0f,
                        translateY = hideY,
                        scale = 1.0f,
                        rotation = 0.0f
                    )
                )
            )
        }
    }

    override fun clearSticker() {
        if (!hasSavedOriginal) return
        val current = getMusicSticker() as? MusicStickerModel ?: return
        val saved = originalSticker ?: return
        // The flag is cleared before the transform is applied, so a repeated call returns early;
        // originalSticker itself is kept until hideSticker.
        hasSavedOriginal = false

        infiniStickerApi?.let {
            val currentBase = current.baseStickerModel
            it.removeSticker(
                current.copy(
                    baseStickerModel = currentBase.copy(
                        centerX = saved.centerX,
                        centerY = saved.centerY,
                        translateX = saved.translateX,
                        translateY = saved.translateY,
                        rotation = saved.rotation,
                        scale = saved.scale
                    )
                )
            )
        }
    }
}
