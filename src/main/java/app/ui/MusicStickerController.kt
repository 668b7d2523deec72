/*
 * Keeps one music sticker on the video-edit canvas in step with the chosen music and the user's
 * edits. Each read and write prefers the infinite-sticker panel when it resolves from the DI
 * container, and falls back to the image-sticker API otherwise. Music cut events from the music
 * panel go to applyMusic, which rebuilds title, artist, cover and style through MusicStickerHelper
 * and commits a copy of the current sticker; setStickerOrder creates a sticker or refreshes the
 * existing one. setSelectionEnabled and clearSelection share savedSticker and hasSavedState: the
 * first snapshots geometry once, and the second restores it and clears the flag. setStickerText
 * also drops the snapshot.
 */
package app.ui

import com.bytedance.als.LiveEvent
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own StickerEditorApi and ApiComponent, so callers of api() or getApiComponent() get
 * this same instance.
 */
internal class MusicStickerController(
    override val diContainer: DiContainer,
) : LogicComponent(), StickerEditorApi, DiContainerOwner {

    /**
     * Optional component; whenever it is non-null, writes go here and imageStickerApi is not
     * touched.
     */
    private val infiniStickerApi: StickerPanelView? by DI.getOrNull(diContainer, StickerPanelView::class.java, null)

    /**
     * Fallback target: it is written only when infiniStickerApi is null, and it is read when the
     * panel yields no music sticker.
     */
    private val imageStickerApi: GlobalStickerApi? by DI.getOrNull(diContainer, GlobalStickerApi::class.java, null)

    /**
     * Its musicCutEvent is observed in onCreate; if this resolves to null, no cut draft reaches
     * applyMusic from here.
     */
    private val musicController: MusicPanelContract? by DI.getOrNull(diContainer, MusicPanelContract::class.java, null)

    /**
     * Resolved with DI.get rather than getOrNull; its creativeModel feeds MusicStickerHelper, the
     * cover lookup and the pre-added flags in setStickerOrder.
     */
    val model: VideoPublishEditModel by DI.get(diContainer, VideoPublishEditModel::class.java, null)

    val editAutoSaveDraftApi: PlaybackController? by DI.getOrNull(diContainer, PlaybackController::class.java, null)

    /**
     * Geometry snapshot written by setSelectionEnabled(true), read by clearSelection and cleared
     * by setStickerText.
     */
    private var savedSticker: BaseStickerModel? = null

    /**
     * Stays true from the snapshot until clearSelection restores it or setStickerText runs; while
     * it is true, setSelectionEnabled returns at once, so the first snapshot is never overwritten.
     */
    private var hasSavedState: Boolean = false

    /**
     * This flag and the three below are read and reset in this class only by resetMusicEdits.
     */
    var filterChanged: Boolean = false

    var speedChanged: Boolean = false

    var volumeChanged: Boolean = false

    var effectChanged: Boolean = false

    /**
     * Writable side of the visibility stream; only setPanelVisible posts to it.
     */
    private val visibilityState = MutableEvent<Boolean>()

    /**
     * Read-only view of visibilityState, also returned by musicLiveEvent.
     */
    val visibilityEvent: LiveEvent<Boolean> = visibilityState

    /**
     * Receives the text-restored callbacks registered in onCreate, for stickers of the
     * MusicStickerModel class.
     */
    private val stickerBinding = MusicStickerHandler(this, MusicStickerModel::class.java)

    override fun onCreate() {
        super.onCreate()
        // The contains check skips components that are not registered; if both are registered,
        // each gets its own callback that forwards to stickerBinding.
        if (diContainer.contains(StickerPanelView::class.java)) {
            whenReadyOrThrowInternal(diContainer, StickerPanelView::class.java) { panel ->
                panel.addOnTextRestoredCallback { id ->
                    stickerBinding.onTextRestored(id, this)
                }
            }
        }
        if (diContainer.contains(GlobalStickerApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, GlobalStickerApi::class.java) { api ->
                api.addOnTextRestoredCallback { id ->
                    stickerBinding.onTextRestored(id, this)
                }
            }
        }
        // Each cut draft goes to applyMusic, which does nothing unless a music sticker is already
        // on the canvas.
        musicController?.musicCutEvent?.observe(this) { draft ->
            applyMusic(draft)
        }
    }

    /**
     * Returns this controller; api() also returns this, so the result is the same instance.
     */
    override fun getApiComponent(): ApiComponent {
        api()
        return this
    }

    fun api(): StickerEditorApi = this

    /**
     * Sends all four flags in one analytics report and only then clears them, so the next report
     * starts from false.
     */
    fun resetMusicEdits() {
        MusicStickerAnalytics.reportEdits(model, speedChanged, filterChanged, volumeChanged, effectChanged)
        filterChanged = false
        speedChanged = false
        volumeChanged = false
        effectChanged = false
    }
    internal fun applyMusic(music: AVMusic?) {
        val activeSticker = currentSticker
        // Music changes only update an existing music sticker; they never create one.
        if (activeSticker !is MusicStickerModel) return
        val newSticker = MusicStickerHelper.createMusicSticker(
            model.creativeModel, activeSticker.stickerStyle, music,
        ) ?: run {
            // When the helper cannot build a sticker for this music, the text is cleared instead,
            // which also drops any saved geometry snapshot.
            setStickerText(null)
            return
        }
        // The add event fires only when the music id changes; for example, moving from id a to id
        // b reports it, while re-applying a keeps the same id and stays silent.
        if (activeSticker.musicId != newSticker.musicId) {
            MusicStickerAnalytics.reportAddMusicSticker(model)
        }
        val musicId = newSticker.musicId
        val title = newSticker.title
        val artistName = newSticker.artistName
        // The cover is taken from the passed music when it is non-null, otherwise from the music
        // held in the creative model.
        val coverUrl = buildCoverUrlModel(music)
        val isPGC = newSticker.isPGC
        val stickerStyle = newSticker.stickerStyle
        // Copying the active sticker keeps its id, geometry and visibility; only the six music
        // fields come from the freshly built sticker.
        applyMusicSticker(
            activeSticker.copy(
                musicId = musicId, artistName = artistName, title = title,
                cover = coverUrl, isPGC = isPGC, stickerStyle = stickerStyle,
            )
        )
    }

    /**
     * Builds the cover for a music sticker. Music of type 3 or 0 uses its local thumbnail path no
     * matter which flag is set. Otherwise FeatureFlags picks picSmall or picMedium, and a missing
     * or empty picture gives an empty UrlModel. External and Normal types use that picture. PGC
     * uses the first URL of the matched PGC sound's medium cover, although the picture still has
     * to be non-empty to reach that branch. A null type gives an empty UrlModel.
     */
    private fun buildCoverUrlModel(music: AVMusic?): UrlModel {
        val avMusic = music ?: extractAVMusic(model.creativeModel.musicBuzModel)
        // For example, type 0 with localThumbPath /a.jpg yields urlList [/a.jpg], even if the
        // music has no pictures.
        if (avMusic != null && (avMusic.musicType == 3 || avMusic.musicType == 0)) {
            return UrlModel().also { it.urlList = listOf(avMusic.localThumbPath) }
        }
        if (FeatureFlags.isEnabled()) {
            val picSmall = avMusic?.picSmall
            if (avMusic == null || picSmall.isNullOrEmpty()) return UrlModel()
            return when (avMusic.resolveAvType()) {
                Type.External -> UrlModel().also {
                    it.urlList = listOf(avMusic.picSmall)
                }

                Type.Normal -> UrlModel().also {
                    it.urlList = listOf(avMusic.picSmall)
                }

                Type.PGC -> UrlModel().apply {
                    urlList = listOf(avMusic.matchedPGCSoundInfo?.coverMedium?.urlList?.let { ListProtector.get(it, 0) })
                }

                null -> UrlModel()
            }
        } else {
            val picMedium = avMusic?.picMedium
            if (avMusic == null || picMedium.isNullOrEmpty()) return UrlModel()
            return when (avMusic.resolveAvType()) {
                Type.External -> UrlModel().also {
                    it.urlList = listOf(avMusic.picMedium)
                }

                Type.Normal -> UrlModel().also {
                    it.urlList = listOf(avMusic.picMedium)
                }

                Type.PGC -> UrlModel().apply {
                    urlList = listOf(avMusic.matchedPGCSoundInfo?.coverMedium?.urlList?.let { ListProtector.get(it, 0) })
                }

                null -> UrlModel()
            }
        }
    }

    /**
     * Observers of visibilityEvent and musicLiveEvent receive the posted value.
     */
    fun setPanelVisible(visible: Boolean) {
        visibilityState.post(visible)
    }

    /**
     * Finds the view of the music sticker.
     *
     * Searches the infinite-sticker panel first and falls back to the image-sticker API.
     *
     * @return The first [MusicStickerViewBinding] found, or `null` if there is none.
     */
    private fun findMusicStickerView(): MusicStickerViewBinding? {
        // Try the infinite-sticker panel first.
        return (infiniStickerApi?.findStickerItems(StickerType.MUSIC_STICKER)?.firstOrNull() as? MusicStickerViewBinding)
        // Fall back to the image-sticker API.
            ?: (imageStickerApi?.findStickerItems(StickerType.MUSIC_STICKER)?.firstOrNull() as? MusicStickerViewBinding)
    }

    // ==================== Sticker Manipulation ====================

    /**
     * Moves the active music sticker to the centre, shifted up by a fixed offset, with
     * scale 1 and no rotation.
     *
     * When [enabled] is `true`, the geometry before the move is saved in [savedSticker]
     * so [clearSelection] can restore it later.
     */
    override fun setSelectionEnabled(enabled: Boolean) {
        // Ignore the call while a snapshot is already held.
        if (hasSavedState) return

        // The hasSavedState check runs first, so a held snapshot blocks the call even when no
        // music sticker exists.
        val musicModel = currentSticker as? MusicStickerModel ?: return

        // Snapshot the current geometry (only on enable).
        if (enabled) {
            // Copied so that the commits below do not change the snapshot.
            savedSticker = musicModel.baseStickerModel.copy()
            // With enabled false no snapshot is taken, but the sticker is still centred below.
            hasSavedState = true
        }

        // Centre the sticker with an upward offset.
        val panel = infiniStickerApi
        // The panel takes an explicit CommitMode; the fallback API's commitSticker is called
        // without one.
        if (panel != null) {
            panel.commitSticker(
                musicModel.copy(
                    baseStickerModel = musicModel.baseStickerModel.copy(
                        centerX = 0.0f,
                        centerY = 0.0f,
                        translateX = 0.0f,
                        translateY = -DimensionUtils.pxToDp(DpConverter.dpToPx(148)).toFloat(),
                        scale = 1.0f,
                        rotation = 0.0f,
                    ),
                ),
                CommitMode.COMMIT,
            )
        } else {
            imageStickerApi?.commitSticker(
                musicModel.copy(
                    baseStickerModel = musicModel.baseStickerModel.copy(
                        centerX = 0.0f,
                        centerY = 0.0f,
                        translateX = 0.0f,
                        translateY = -DimensionUtils.pxToDp(DpConverter.dpToPx(148)).toFloat(),
                        scale = 1.0f,
                        rotation = 0.0f,
                    ),
                ),
            )
        }
    }

    /**
     * Sets the visible flag of the active music sticker.
     */
    override fun setMoveEnabled(enabled: Boolean) {
        // Only the visible flag changes; geometry and the snapshot state are left as they are.
        val musicModel = currentSticker as? MusicStickerModel ?: return
        val panel = infiniStickerApi
        if (panel != null) {
            panel.commitSticker(
                musicModel.copy(visible = enabled),
                CommitMode.COMMIT,
            )
        } else {
            imageStickerApi?.commitSticker(
                musicModel.copy(visible = enabled),
            )
        }
    }

    /**
     * Restores the music sticker to the geometry saved by [setSelectionEnabled] and lets
     * the bounds controller refresh the sticker's selection.
     *
     * Does nothing if no snapshot is held.
     *
     * @see setSelectionEnabled
     */
    override fun clearSelection() {
        // Only act when a snapshot is held.
        if (!hasSavedState) return
        val musicModel = currentSticker as? MusicStickerModel ?: return
        val saved = savedSticker
        if (saved != null) {
            // The flag is cleared before the restore, so a later setSelectionEnabled can snapshot
            // again.
            hasSavedState = false

            // Only the six geometry fields come from the snapshot; music fields and visibility are
            // kept from the current sticker.
            if (infiniStickerApi != null) {
                infiniStickerApi?.commitSticker(
                    musicModel.copy(
                        baseStickerModel = musicModel.baseStickerModel.copy(
                            centerX = saved.centerX,
                            centerY = saved.centerY,
                            translateX = saved.translateX,
                            translateY = saved.translateY,
                            rotation = saved.rotation,
                            scale = saved.scale,
                        ),
                    ),
                    CommitMode.COMMIT,
                )
            } else {
                imageStickerApi?.commitSticker(
                    musicModel.copy(
                        baseStickerModel = musicModel.baseStickerModel.copy(
                            centerX = saved.centerX,
                            centerY = saved.centerY,
                            translateX = saved.translateX,
                            translateY = saved.translateY,
                            rotation = saved.rotation,
                            scale = saved.scale,
                        ),
                    ),
                )
            }
        }
        // Let the bounds controller recalculate the selection rectangle.
        val stickerView = findMusicStickerView()
        // Runs after the restore commit and only when a view can be found on either component.
        if (stickerView != null) {
            try {
                val boundsController =
                    stickerView.serviceContainer.getService(StickerBoundsController::class) as StickerBoundsController?
                boundsController?.handleStickerSelection(stickerView)
            } catch (e: ServiceNotFoundException) {
                // The view has no such service; nothing to refresh.
            }
        }
    }

    /**
     * Applies position/scale changes from the BaseStickerModel (e.g. after a drag gesture)
     * back onto the full MusicStickerModel and persists the update.
     *
     * The copy keeps music-specific fields (artist, title, cover) untouched while only
     * the geometry fields change.
     */
    override fun removeSticker(sticker: BaseStickerModel) {
        // With no music sticker on the canvas, the update is dropped; from the argument only the
        // six geometry fields are read.
        val musicModel = currentSticker as? MusicStickerModel ?: return
        applyMusicSticker(
            (
                musicModel.copy(
                    baseStickerModel = musicModel.baseStickerModel.copy(
                        centerX = sticker.centerX,
                        centerY = sticker.centerY,
                        translateX = sticker.translateX,
                        translateY = sticker.translateY,
                        rotation = sticker.rotation,
                        scale = sticker.scale,
                    ),
                )
                ),
        )
    }

    /**
     * Returns the [LiveEvent] fed by [setPanelVisible].
     */
    override val musicLiveEvent: LiveEvent<Boolean>
        get() = visibilityEvent

    /**
     * The music sticker currently on the canvas.
     *
     * ## Search order
     * 1. Infinite-sticker panel
     * 2. Image-sticker API (fallback)
     *
     * `null` if no music sticker is present.
     */
    override val currentSticker: StickerModel?
        get() {
            // Try the infinite-sticker panel first.
            val panelSticker = infiniStickerApi?.getStickerModels(StickerType.MUSIC_STICKER)
                ?.elementAtOrNull(0)
            // A panel sticker wins even if the image-sticker API also holds one; an empty panel
            // list gives null here and falls through.
            if (panelSticker != null) return panelSticker

            // Fall back to the image-sticker API.
            return imageStickerApi?.stickers?.firstOrNull {
                // Only the first music sticker is returned; any others of that type are ignored.
                it.stickerType == StickerType.MUSIC_STICKER
            }
        }

    /**
     * Sets the text of the current sticker.
     *
     * ## Flow
     * 1. Updates the guide with the bottom anchor.
     * 2. Updates the sticker's text content.
     * 3. Drops the saved selection snapshot.
     */
    override fun setStickerText(text: String?) {
        // With no current sticker it returns before the snapshot is dropped.
        val sticker = currentSticker ?: return
        val panel = infiniStickerApi
        if (panel != null) {
            panel.updateGuide(false, "", sticker.id, GuideAnchor.BOTTOM, null, null, null, null, null)
            panel.setText(sticker.id, text, CommitMode.COMMIT)
        } else {
            imageStickerApi?.let {
                it.updateGuide(false, "", sticker.id, GuideAnchor.BOTTOM, null, null, null, null, null)
                it.setText(sticker.id, text)
            }
        }
        // After this, clearSelection does nothing until setSelectionEnabled takes a new snapshot.
        savedSticker = null
        hasSavedState = false
    }

    /**
     * Non-music models are ignored. For a music model, its geometry is written onto the current
     * sticker through removeSticker, while the current sticker's music fields are kept.
     */
    override fun getStickerChangeCallback(): (StickerModel) -> Unit {
        return { sticker ->
            if (sticker is MusicStickerModel) {
                removeSticker(sticker.baseStickerModel)
            }
        }
    }

    /**
     * Writes [musicSticker] to the infinite-sticker panel, or to the image-sticker API
     * if the panel is not available.
     */
    override fun applyMusicSticker(musicSticker: MusicStickerModel) {
        // If both components are null, nothing is written.
        val panel = infiniStickerApi
        if (panel != null) {
            panel.commitSticker(musicSticker, CommitMode.COMMIT)
        } else {
            imageStickerApi?.let {
                it.commitSticker(musicSticker)
                return
            }
        }
    }

    /**
     * Creates or refreshes the music sticker. The stickerSource is "2" when the pre-added flag was
     * set and "0" otherwise. index is used as the style only when a new sticker is created.
     */
    override fun setStickerOrder(index: Int, silent: Boolean) {
        val stickerSource: String
        // If this came from the sticker panel "pre-added" flow, track the enter method.
        val creativeStickerModel = model.creativeModel.stickerModel
        // The pre-added flag is consumed once: the enter method is recorded and the flag is
        // cleared, so the next call gets source "0".
        if (creativeStickerModel.musicStickerPreAdded) {
            creativeStickerModel.musicStickerEnterMethod = "sticker_panel"
            creativeStickerModel.musicStickerPreAdded = false
            stickerSource = "2"
        } else {
            stickerSource = "0"
        }
        // --- 1. If a music sticker is already active, update it in-place. ---
        val existing = currentSticker as? MusicStickerModel
        if (existing != null) {
            // Keeps the existing style and passes null music; the matching
            // buildCoverUrlModel(null) then reads the music from model.creativeModel.
            val updated = MusicStickerHelper.createMusicSticker(model.creativeModel, existing.stickerStyle, null)
            if (updated != null) {
                updated.baseStickerModel.stickerSource = stickerSource
                val musicId = updated.musicId
                val title = updated.title
                val artistName = updated.artistName
                val coverUrlModel = buildCoverUrlModel(null)
                val isPGC = updated.isPGC
                val stickerStyle = updated.stickerStyle
                // Unlike applyMusic, this also replaces baseStickerModel with the helper's, so
                // geometry and the new stickerSource come from the rebuilt sticker.
                applyMusicSticker(
                    existing.copy(
                        musicId = musicId, artistName = artistName, title = title, cover = coverUrlModel, isPGC = isPGC,
                        stickerStyle = stickerStyle,
                        baseStickerModel = updated.baseStickerModel
                    )
                )
                return
            }
            // The helper could not rebuild the sticker, so the text is cleared.
            setStickerText(null)
            return
        }

        // --- 2. No existing sticker -> create a new one with the given style. ---
        val created = MusicStickerHelper.createMusicSticker(model.creativeModel, index, null)
        if (created != null) {
            created.baseStickerModel.stickerSource = stickerSource
            // A silent call skips the analytics event here, and also the draft save and preview
            // below.
            if (!silent) {
                MusicStickerAnalytics.reportAddMusicSticker(model)
            }
            // Write the new sticker to the canvas.
            val panel = infiniStickerApi
            if (panel != null) {
                // On the panel path the built cover is attached before adding; the fallback path
                // adds created as the helper returned it.
                panel.addSticker(
                    created.copy(
                        cover = buildCoverUrlModel(null),
                    ),
                    CommitMode.COMMIT
                )
                if (!silent) {
                    // The draft save and the forced preview run in that order, in a coroutine on
                    // the main dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        panel.requestDraftSave()
                        panel.triggerForcePreview()
                    }
                    return
                }
            } else {
                imageStickerApi?.let {
                    it.addSticker(created)
                    if (!silent) {
                        // The fallback path only requests a draft save; it has no preview trigger.
                        CoroutineScope(Dispatchers.Main).launch {
                            it.requestDraftSave()
                        }
                        return
                    }
                }
            }
        }
    }
}
