/*
 * Manages lyric stickers in the editor by passing most operations to the sticker panel API,
 * infiniStickerApi, with collaborators resolved through property delegates over diContainer. The
 * lyric list is rebuilt from that panel's stickers on every read, so no copy is kept here. Batch
 * operations apply each item with COMMIT, or with NONE when NONE was passed. Only for DONE do they
 * follow up with a single nleEditor call. LyricStickerClickListener reports gestures back through
 * commitChanges and lyricsEvent.
 */
package app.ui

import Y.AObserverS195S0100000_8
import android.graphics.RectF
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS254S0300000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.math.max
import kotlin.math.min

class LyricStickerPresenter2(override val diContainer: DiContainer) :
    BaseComponent2(), LyricStickerView2, DiContainerOwner {
    /**
     * Fired by the click listener after an upward slide commit, and exposed to observers through
     * getLyricsLiveEvent.
     */
    val lyricsEvent = MutableEvent<Unit>()

    /**
     * Clears the lyric sticker selection on the panel. Does nothing when the sticker panel API is
     * not available.
     */
    private fun resetLyricSelection() {
        val stickers = infiniStickerApi ?: return
        stickers.selectSticker(null, StickerType4.LYRIC_STICKER)
    }

    /**
     * Returns null when the sticker panel is missing. Otherwise it returns the lyric stickers
     * whose musicId equals key, which may be an empty list.
     */
    override fun findByKey(key: String): List<LyricStickerModel>? {
        return infiniStickerApi?.stickers
            ?.filterIsInstance<LyricStickerModel>()
            ?.filter { it.musicId == key }?.filterNotNull()
    }

    override fun getEditor(): SlotComponentApi? = lyricsRightsChecker

    override fun getApiComponent(): LyricStickerView2 {
        return this
    }

    /**
     * Exposes the LyricStickerUpdater built over this presenter.
     */
    override val adapter: StickerStateAccess
        get() = stateAccess
    /**
     * OrNull delegates yield null when the container has no such service, which is why callers use
     * safe calls throughout.
     */
    val infiniStickerApi: StickerPanelView2? by DiProvider.diDelegateOrNull(
        diContainer,
        StickerPanelView2::class.java,
        null
    )
    val editorProApi: EditorPageContract? by DiProvider.diDelegateOrNull(
        diContainer,
        EditorPageContract::class.java,
        null
    )
    val editPreviewApi: EditPreviewApi2? by DiProvider.diDelegateOrNull(
        diContainer,
        EditPreviewApi2::class.java,
        null
    )
    private val editorSession by lazy(AwS535S0100000_8(this, 358))
    val privacySettingApi: PublishComponent2? by DiProvider.diDelegateOrNull(
        diContainer,
        PublishComponent2::class.java,
        null
    )
    val editToolbarApi: EditStateContract? by DiProvider.diDelegateOrNull(
        diContainer,
        EditStateContract::class.java,
        null
    )
    val editModel: VideoPublishEditModel? by DiProvider.diDelegate(
        diContainer,
        VideoPublishEditModel::class.java,
        null
    )
    val lyricStickerEffectPanelApi: TipPanel? by DiProvider.diDelegateOrNull(
        diContainer,
        TipPanel::class.java,
        null
    )
    private val lyricsRightsChecker: SlotComponentApi? by DiProvider.diDelegateOrNull(
        diContainer,
        SlotComponentApi::class.java,
        null
    )
    private val lyricStickerCallback = LyricStickerClickListener(
        this,
        LyricStickerModel::class.java
    )
    private val stateAccess = LyricStickerUpdater(this)
    /**
     * Non-null only when editorSession is an NleVideoEditor and its player exists. Otherwise batch
     * DONE calls skip the editor step.
     */
    val nleEditor: NLEEditor?
        get() = if (editorSession is NleVideoEditor) {
            (editorSession as? NleVideoEditor)?.player?.editor
        } else null

    /**
     * Shows the guide only when LyricStickerChecker accepts the current lyrics and the per-suffix
     * flag is unset. The flag is written after showing, so the guide appears at most once per key
     * suffix.
     */
    override fun showEditTip() {
        if (!LyricStickerChecker.isAvailable(lyrics, false)) return
        if (LyricGuideStore.store.getBoolean(
                "has_show_lyric_preview_guide_${LyricGuideStore.keySuffix()}",
                false
            )
        ) return

        // Spans the widest and the tallest lyric sticker bounds
        val anchorRect = RectF(0f, 0f, 0f, 0f)
        // Keeps the scale of the last sticker whose scale differs from 1, so the help box uses 1
        // only when every lyric sticker is unscaled.
        var scaleRatio = 1f
        for (sticker in lyrics) {
            val rect = sticker.baseStickerModel.visibleRectWithoutRotation
            val scale = sticker.baseStickerModel.scale
            if (scale != 1f) {
                scaleRatio = scale
            }
            if (rect.width() > anchorRect.width()) {
                anchorRect.left = rect.left
                anchorRect.right = rect.right
            }
            if (rect.height() > anchorRect.height()) {
                anchorRect.top = rect.top
                anchorRect.bottom = rect.bottom
            }
        }
        // Keeps the anchor at least 10dp from both screen edges. For example, on a 1080px screen
        // where 10dp is 30px, maxRight is 1050 and a right edge of 1070 becomes 1050. The right
        // edge is clamped only when maxRight is positive.
        anchorRect.left = max(anchorRect.left, DpConverter2.dpToPx(10 as Number))
        val maxRight = DpConverter2.screenWidth(
            activity
        ) - DpConverter2.dpToPx(10)
        if (maxRight > 0) {
            anchorRect.right = min(anchorRect.right, maxRight)
        }
        infiniStickerApi?.showHelpBox(
            StickerHelpBoxConfig(
                3000L,
                0f,
                activity.getString(R.string.kpb),
                anchorRect,
                scaleRatio,
                StickerType4.LYRIC_STICKER
            )
        )
        // Writing the same key that was checked above stops later calls from showing the guide
        // again.
        LyricGuideStore.store.putBoolean(
            "has_show_lyric_preview_guide_${LyricGuideStore.keySuffix()}",
            true
        )
    }

    override fun showBindMusicTip(music: AVMusic) {
        // Skips the prompt for edit models that do not support lyric stickers.
        if (isLyricStickerUnsupported(editModel)) {
            return
        }
        val toolbar = editToolbarApi
        // The prompt coroutine runs only when the toolbar is a ConsoleBarComponent2, and it is
        // launched in lifecycleScope so it is cancelled with this component's lifecycle.
        if (toolbar is ConsoleBarComponent2) {
            CoroutineLauncher6.launch(
                lifecycleScope,
                ShowLyricToolBarPromptCoroutine(
                    AwS254S0300000_8(this, music, toolbar, 5),
                    toolbar
                )
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Preview readiness is observed only when the audio can be edited.
        if (MusicEditUtil.isAudioEditable(editModel)) {
            editPreviewApi?.previewReady()?.observe(this, AObserverS195S0100000_8(this, 90))
        }
        // whenReadyOrThrowInternal is reached only after hasService confirms that the container
        // registers StickerPanelView2.
        if (diContainer.hasService(StickerPanelView2::class.java)) {
            whenReadyOrThrowInternal(
                diContainer,
                StickerPanelView2::class.java,
                AwS570S0100000_8(this, 350)
            )
        }
    }

    override fun replaceLyrics(
        lyrics: List<LyricStickerModel>,
        applyMode: CommitMode
    ) {
        // Each item goes through removeLyric with NONE kept as NONE and any other mode turned into
        // COMMIT. So DONE commits every item and then calls the editor once.
        lyrics.forEach {
            removeLyric(
                it,
                if (applyMode == CommitMode.NONE) applyMode else CommitMode.COMMIT
            )
        }
        if (applyMode == CommitMode.DONE) {
            nleEditor?.LJ()
        }
    }

    /**
     * The selection is cleared after each add, so a newly added lyric is not left selected.
     */
    override fun addLyric(lyric: LyricStickerModel, applyMode: CommitMode) {
        infiniStickerApi?.addSticker(lyric, applyMode)
        resetLyricSelection()
    }

    /**
     * Shows a toast only when LyricStickerChecker rejects the current lyrics. Otherwise it has no
     * effect.
     */
    override fun clearSelection() {
        if (!LyricStickerChecker.isAvailable(lyrics, true)) {
            val toast = ToastBuilder6(activity)
            toast.setText(R.string.kpm)
            toast.show()
        }
    }

    override fun addLyrics(
        lyrics: List<LyricStickerModel>,
        applyMode: CommitMode
    ) {
        lyrics.forEach {
            addLyric(
                it,
                if (applyMode == CommitMode.NONE) applyMode else CommitMode.COMMIT
            )
        }
        if (applyMode == CommitMode.DONE) {
            nleEditor?.LJ()
        }
        // The selection is reset once more after the batch, even when lyrics is empty.
        resetLyricSelection()
    }

    override fun applyLyricsByUuid(uuid: String, applyMode: CommitMode) {
        // Every lyric with a matching uuid is applied by id, so duplicates sharing a uuid are all
        // applied.
        lyrics.filter { it.uuid == uuid }.forEach {
            infiniStickerApi?.applyStickerById(
                it.id,
                null,
                if (applyMode == CommitMode.NONE) applyMode else CommitMode.COMMIT
            )
        }
        if (applyMode == CommitMode.DONE) {
            nleEditor?.LJ()
        }
    }

    /**
     * Returns the same availability check that clearSelection uses, with the flag set to true.
     */
    override fun isLoopPlaying(): Boolean {
        return LyricStickerChecker.isAvailable(lyrics, true)
    }

    override fun removeLyric(
        lyric: LyricStickerModel,
        applyMode: CommitMode
    ) {
        // A zIndex of 0 is replaced with StickerDefaults.defaultZIndex() before the sticker is
        // applied. Any other zIndex is kept.
        if (lyric.baseStickerModel.zIndex == 0) {
            lyric.baseStickerModel.zIndex = StickerDefaults.defaultZIndex()
        }
        infiniStickerApi?.applySticker(lyric, applyMode)
    }

    override fun hideLyricPanel() {
        lyricStickerEffectPanelApi?.hide()
    }

    override fun getLyricsLiveEvent(): LiveEvent<Unit> = lyricsEvent

    override fun setMusicIds(
        musicIds: List<String>,
        applyMode: CommitMode
    ) {
        musicIds.forEach {
            setMusicId(
                it,
                if (applyMode == CommitMode.NONE) applyMode else CommitMode.COMMIT
            )
        }
        if (applyMode == CommitMode.DONE) {
            nleEditor?.LJ()
        }
    }

    override fun setMusicId(
        musicId: String,
        applyMode: CommitMode
    ) {
        // Unlike the batch methods, applyMode is passed through unchanged, so DONE reaches the
        // panel as DONE here.
        findByKey(musicId)?.forEach {
            infiniStickerApi?.applyStickerById(
                it.id,
                null,
                applyMode
            )
        }
    }

    override fun commitChanges(applyMode: CommitMode) {
        // Applies every current lyric sticker by id in a single panel call, with the given mode.
        infiniStickerApi?.applyStickersByIds(lyrics.map { it.id }, null, applyMode)
    }

    override fun bindActions(action: LyricFunction) {
        lyricStickerEffectPanelApi?.bindModel(action)
    }

    override val lyrics: List<LyricStickerModel>
        get() {
            // Returns an empty list when the panel is missing. Otherwise it keeps only the
            // LyricStickerModel items, in the panel's order.
            val stickers = infiniStickerApi?.stickers ?: return emptyList()
            return buildList {
                for (item in stickers) {
                    if (item is LyricStickerModel) {
                        this.add(item)
                    }
                }
            }
        }
}
