/*
 * Shows and hides a brush-drawing panel over a comment image editor and drives brush strokes in
 * the editor model through a BrushController. show() hides the top and bottom bars and calls
 * applyBrushMode, which resolves the editor from editPreviewLogicApi.sceneLiveData, finds or
 * creates the brush track slot in initBrushTrack, and records the chosen colour and mode on that
 * slot. setProgress and setListener change colour and mode while the panel is open, and save,
 * cancel and resetBrush commit, undo or clear strokes. exit() restores the bars, and
 * onCreate/onDestroy register and release the gesture item and preview listener.
 */
package app.ui

import android.util.Size
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.ies.nle.editor_jni.NLEAIMatting
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.bytedance.ies.nle.editor_jni.NLESetting
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import java.util.Arrays
import java.util.LinkedHashMap
import kotlin.Pair
import kotlinx.coroutines.launch
import scene.StatefulScene

/**
 * 评论图片画笔编辑场景，管理画笔编辑的 UI 展开/收起和 NLE 画笔轨道资源。
 */
class BrushEditScene(
    private val parentScene: SceneHost6,
    private val diContainer: DiContainer
) : StatefulScene<TrimView, BrushToolPanel, BrushConfig, BrushActionCallbacks>(parentScene),
    TrimView,
    DiContainerOwner,
    KeyEventListener {

    /**
     * Every editor operation here reads the current EditorState3 from this provider's
     * sceneLiveData and silently does nothing when it is null.
     */
    val editPreviewLogicApi: CropView by
            ProviderDi.provide(getDiContainer(), CropView::class.java, null)

    private val stickerTextComponent: StickerTextComponent by
            ProviderDi.provide(getDiContainer(), StickerTextComponent::class.java, null)

    val commentImageEditModel: ImageEditModel2 by
            ProviderDi.provide(getDiContainer(), ImageEditModel2::class.java, null)

    /**
     * Insertion-ordered; setListener returns early while it is empty, and mode changes from
     * selectBrushType and setListener only apply when a PAINTER entry exists.
     */
    private val pluginsByType: MutableMap<MattingResType, MattingResInfo> = LinkedHashMap()

    private val bottomBarApi: TextEditPanel by
            ProviderDi.provide(getDiContainer(), TextEditPanel::class.java, null)

    private val topBarApi: PanelVisibility by
            ProviderDi.provide(getDiContainer(), PanelVisibility::class.java, null)

    private val gestureService: GestureInteractCallback by
            ProviderDi.provide(getDiContainer(), GestureInteractCallback::class.java, null)

    private val avListenableActivityRegistry: ChooseMediaListener by
            ProviderDi.provide(getDiContainer(), ChooseMediaListener::class.java, null)

    /**
     * ARGB colour int, first taken from a theme attribute in init and then replaced by each
     * setProgress call.
     */
    private var brushColor: Int = 0

    /**
     * Guards show() and exit() so repeated calls do not hide or show the bars twice.
     */
    private var isShowing: Boolean = false
    /**
     * Holds the coexist flag read from the media config in applyEditSettings before that config is
     * switched on.
     */
    private var coexistEnabled: Boolean = false
    /**
     * Slot that strokes are recorded on and that reset and undo act on; set by initBrushTrack and
     * cleared in onDestroy.
     */
    private var brushSlot: NLETrackSlot? = null
    private var endSlot: NLETrackSlot? = null
    /**
     * Last mode passed to applyBrushMode; null until then, and callers treat null as NORMAL.
     */
    private var brushMode: BrushMode? = null
    private var brushController: BrushController? = null
    private var gestureItem: GestureInteractItem? = null

    /**
     * Double-checked creation: the instance is read without locking, then read again inside the
     * lock before a new manager is stored, so only one is created.
     */
    private val effectManager: CommentMattingManager = CommentMattingManager.instance
        ?: synchronized(CommentMattingManager.Companion) {
            CommentMattingManager.instance
                ?: CommentMattingManager().also { CommentMattingManager.instance = it }
        }

    private val editProFileConfigManger: LazyStringHolder by
            ProviderDi.provide(getDiContainer(), LazyStringHolder::class.java, null)

    /**
     * emptyState is the same object, so getVisibilityState and getMutableVisibilityState expose a
     * single LiveData.
     */
    private val emptyStateMutable = MutableLiveData<Boolean>()
    private val emptyState: MutableLiveData<Boolean> = emptyStateMutable

    private val viewEffectHandler = BrushGestureHandler(this)

    /**
     * Each call builds a fresh BrushConfig rather than sharing one instance.
     */
    private val brushConfigProvider: Function0<BrushConfig> = { BrushConfig() }

    private val actionCallbacksProvider: Function0<BrushActionCallbacks> = { BrushActionCallbacks(this) }

    private fun initBrushTrack() {
        /*
	 * 这里创建轨道
	 * 如果存在实体，就直接应用
	 * 如果没有实体 就需要判断 创建新的实体，并添加实体
	 * */
        var slot: NLETrackSlot? = null
        // Steps through state, model and track list, stopping at the first null.
        val editorState: EditorState3? = editPreviewLogicApi.sceneLiveData?.value
        if (editorState != null) {
            val model: NLEModel? = NleModelProvider.resolveModel(editorState)
            if (model != null) {
                val tracks = model.tracks
                if (tracks != null) {
                    // The brush track is recognised by its type string, not by its position in the
                    // track list.
                    val brushTrack: NLETrack? = tracks.firstOrNull {
                        TimelineQueries.getTrackType(it) == "track_brush_sticker"
                    }
                    if (brushTrack != null) {
                        // When a brush track already exists, its first slot is reused and the
                        // method returns before any controller is built, so brushController keeps
                        // whatever value it already had.
                        brushSlot = brushTrack.LJIILLIIL().firstOrNull()
                        return
                    }
                }
            }
        }
        // A new controller is built even when the state is null; only the slot setup below needs
        // the editor.
        brushController = CommentBrushController(editPreviewLogicApi.sceneLiveData, editProFileConfigManger)
        if (editorState == null) {
            return
        }
        val nleEditor: NLEEditor? = NleModelProvider.resolveEditor(editorState)?.nleEditor
        val mainTrack: NLETrack? = nleEditor?.LJIIIIZZ()?.mainTrack
        // Without a main track or a first clip there is nothing to draw on, so brushSlot is left
        // unchanged.
        val clipModel: NLETrackSlot = mainTrack?.LJIILJJIL(0) ?: return
        // A missing effect or unzip path becomes an empty string rather than aborting
        // initialisation.
        val effect: Effect? = effectManager.getEffect(2)
        val updatePathKeySettings: String = effect?.unzipPath ?: ""
        val renderingSettings: Effect? = effectManager.getEffect(3)
        val renderingPath: String = renderingSettings?.unzipPath ?: ""
        // Only the eraser maps to a distinct initial mode; every other brush type starts as
        // NORMAL.
        val snpepo = when (getCurrentBrushConfig().brushType) {
            BrushType.ERASER -> BrushMode.ERASER
            else -> BrushMode.NORMAL
        }
        val brushPathDir = ToolsServiceProvider.getInstance().getStorageService().pathService
            .getWorkDir(WorkspaceType.COMMENT_IMAGE_EDIT, "", true).path
        // Width and height fall back to 0 when the frame extractor or its player config is absent,
        // giving a 0x0 output size.
        val outWidth = NleModelProvider.resolveEditor(editorState)?.editorSession2?.frameExtractor
            ?.getPlayerConfig()?.width() ?: 0
        var outHeight = 0
        val frameExtractor = NleModelProvider.resolveEditor(editorState)?.editorSession2?.frameExtractor
        if (frameExtractor != null) {
            outHeight = frameExtractor.getPlayerConfig().height()
        }
        val initParams = InitParams(
                clipModel,
                Size(
                        outWidth,
                        outHeight
                ),
                snpepo,
                brushPathDir,
                updatePathKeySettings,
                renderingPath
        )
        // Creates the brush slot on the clip in COMMIT mode; the slot it returns becomes
        // brushSlot.
        slot = brushController?.initBrush(
                initParams,
                CommitMode.COMMIT
        )
        brushController?.committedLive?.observe(
                this,
                Observer<Any?> {
                })
        brushController?.pendingLive?.observe(
                this,
                Observer<Any?> {
                })
        brushSlot = slot
    }

    private fun launchLoad() {
        lifecycleScope.launch {
        }
    }

    private fun applyEditSettings() {
        val selectTransform: EditorState3? = editPreviewLogicApi.sceneLiveData?.value
        if (selectTransform != null) {
            val resolveModel2: NLEModel? = NleModelProvider.resolveModel(selectTransform)
            if (resolveModel2 != null) {
                // Creates the setting object when it is missing so the flag below always has a
                // target.
                if (resolveModel2.setting == null) {
                    resolveModel2.setting = NLESetting()
                }
                val setting = resolveModel2.setting
                if (setting != null) {
                    setting.LIZIZ(true)
                }
            }
            val mediaConfig: NLEMediaConfig? =
                NleModelProvider.resolveEditor(selectTransform)?.editorSession2?.mediaConfig
            if (mediaConfig != null) {
                // The current coexist value is read before it is overwritten, so coexistEnabled
                // keeps the value from before this scene touched it.
                coexistEnabled = NLEMediaJniJNI.NLEMediaConfig_enableCoexistGlobalEffect_get(mediaConfig.LIZ, mediaConfig)
                mediaConfig.LIZJ(true)
            }
        }
        // An empty plugin map publishes false to the visibility LiveData.
        if (pluginsByType.isEmpty()) {
            emptyState.setValue(false)
        }
        launchLoad()
    }

    /**
     * Maps a brush type to a mode the same way as setListener; NULL is ignored and any unmapped
     * type falls back to NORMAL.
     */
    fun selectBrushType(brushType: BrushType) {
        if (brushType != BrushType.NULL) {
            val mode = when (brushType) {
                BrushType.ERASER -> BrushMode.ERASER
                BrushType.CHANGE_COLOR -> BrushMode.CHANGE_COLOR
                BrushType.HIGHLIGHT_BRUSH -> BrushMode.HIGHLIGHT
                else -> BrushMode.NORMAL
            }
            if (pluginsByType[MattingResType.PAINTER] != null) {
                applyBrushMode(mode)
            }
        }
    }

    /**
     * Unlike selectBrushType, this returns immediately while the plugin map is empty.
     */
    override fun setListener(brushType: BrushType) {
        if (pluginsByType.isEmpty()) {
            return
        }
        if (brushType != BrushType.NULL) {
            val mode = when (brushType) {
                BrushType.ERASER -> BrushMode.ERASER
                BrushType.CHANGE_COLOR -> BrushMode.CHANGE_COLOR
                BrushType.HIGHLIGHT_BRUSH -> BrushMode.HIGHLIGHT
                else -> BrushMode.NORMAL
            }
            if (pluginsByType[MattingResType.PAINTER] != null) {
                applyBrushMode(mode)
            }
        }
    }

    override fun getActionCallbacks(): Function0<BrushActionCallbacks> {
        return actionCallbacksProvider
    }

    override fun getTrimController(): LazyStringHolder {
        return editProFileConfigManger
    }

    fun commitBrush() {
        brushController?.commitStrokes()
    }

    /**
     * The panel is closed first and then the last stroke on brushSlot is undone.
     */
    fun cancel() {
        exit()
        brushController?.undoLastStroke(brushSlot)
    }

    fun exit() {
        // Returning early makes a second exit harmless, and isShowing is cleared before the UI is
        // restored.
        if (!isShowing) return
        isShowing = false
        super.hide()
        // Setting brushType to NULL makes later setProgress calls stop before recording colours.
        setHouzhiState { copy(brushType = BrushType.NULL) }
        stickerTextComponent.setEnabled(true)
        bottomBarApi.show()
        topBarApi.show()
    }

    fun resetBrush() {
        brushController?.resetStrokes(brushSlot)
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    fun getParentScene(): SceneHost6 {
        return parentScene
    }

    fun getMutableVisibilityState(): MutableLiveData<Boolean> {
        return emptyState
    }

    override fun getVisibilityState(): LiveData<Boolean> {
        return emptyState
    }

    /**
     * Registers with the preview listener, applies editor settings, then starts a gesture item
     * backed by BrushGestureHandler; onDestroy reverses each step.
     */
    override fun onCreate() {
        super.onCreate()
        avListenableActivityRegistry.onPreviewOpened(this)
        applyEditSettings()
        val item = GestureInteractItem(0, viewEffectHandler)
        gestureItem = item
        gestureService.onGestureStart(item)
    }

    /**
     * Ends the gesture item only if one was started, then drops controller and slot references so
     * nothing acts on stale editor objects.
     */
    override fun onDestroy() {
        super.onDestroy()
        avListenableActivityRegistry.onPreviewDetached(this)
        val gestureItem = gestureItem
        if (gestureItem != null) {
            gestureService.onGestureEnd(gestureItem)
        }
        this.gestureItem = null
        brushController = null
        brushSlot = null
        endSlot = null
    }

    override fun getBrushConfigProvider(): Function0<BrushConfig> {
        return brushConfigProvider
    }

    /**
     * Calls two editor operations on the current state, commits strokes and closes the panel
     * before deciding how the edit is recorded.
     */
    fun save() {
        val editorState: EditorState3? = editPreviewLogicApi.sceneLiveData?.value
        if (editorState != null) {
            NleModelProvider.resolveEditor(editorState)?.nleEditor?.LIZJ()
        }
        val editorState2: EditorState3? = editPreviewLogicApi.sceneLiveData?.value
        if (editorState2 != null) {
            NleModelProvider.resolveEditor(editorState2)?.nleEditor?.LJ()
        }
        brushController?.commitStrokes()
        exit()
        // An active controller records a "brush" edit; otherwise "brush" is removed from both the
        // edit list and the session edit list.
        if (brushController?.isActive() == true) {
            EditRecordUtils.addEditRecord(commentImageEditModel, "brush")
            return
        }
        val commentImageEditModel = commentImageEditModel
        commentImageEditModel.editList.remove("brush")
        commentImageEditModel.sessionEditList.remove("brush")
    }

    /**
     * Ignored while already open; isShowing is set only after the mode has been applied and both
     * bars hidden.
     */
    override fun show() {
        if (isShowing) return
        stickerTextComponent.setEnabled(false)
        super.show()
        setHouzhiState {
            copy(
                brushType = if (this@BrushEditScene.brushMode == BrushMode.ERASER) {
                    BrushType.ERASER
                } else {
                    BrushType.NORMAL_BRUSH
                }
            )
        }
        applyBrushMode(brushMode ?: BrushMode.NORMAL)
        bottomBarApi.hide()
        topBarApi.hide()
        isShowing = true
    }

    private fun applyBrushMode(brushMode: BrushMode) {
        // Any missing link from state to editor, model, main track or first clip slot aborts the
        // whole call, leaving brushMode unchanged.
        val value: EditorState3 = editPreviewLogicApi.sceneLiveData?.value ?: return
        val nleEditor: NLEEditor = NleModelProvider.resolveEditor(value)?.nleEditor ?: return
        val model: NLEModel = nleEditor.LJIIIIZZ() ?: return
        val mainTrack: NLETrack = model.mainTrack ?: return
        val clipSlot: NLETrackSlot = mainTrack.LJIILJJIL(0) ?: return
        // When the clip has a matting segment, it is switched to the preview blend mode and given
        // a theme colour before the brush track is set up.
        if (clipSlot.LJIILIIL() != null) {
            val matting3: NLEAIMatting? = clipSlot.LJIILIIL()
            val segment: NLESegmentAIMatting? = matting3?.LIZIZ()
            if (segment != null) {
                segment.LJIIZILJ(MattingBlendMode.NLEMattingBlendModePreview)
                segment.LJIILLIIL(resolveColorAttr(R.attr.zf))
                NleModelProvider.resolveEditor(value)?.nleEditor?.LIZJ()
            }
        }
        initBrushTrack()
        // Eraser colour comes from a theme attribute; when that attribute does not resolve,
        // resolveColorAttr gives -1, i.e. 0xFFFFFFFF.
        val eraserColor = resolveColorAttr(R.attr.yn).toLong()
        val color3: String
        val width: Int
        // Eraser strokes use width 36 and thin strokes 6; calcBrushWidth turns these into about
        // 0.0772 and 0.0196.
        if (brushMode == BrushMode.ERASER) {
            color3 = NetworkCacheStatistics.formatHex(
                    "#%08X",
                    Arrays.copyOf(
                            arrayOf<Any?>(eraserColor and 0xffffffffL),
                            1
                    )
            )
            width = 36
        } else {
            width = 6
            color3 = if (brushMode == BrushMode.HIGHLIGHT) {
                // 高亮画笔固定使用半透明的 alpha
                NetworkCacheStatistics.formatHex(
                        "#%08X",
                        Arrays.copyOf(
                                arrayOf<Any?>(brushColor and 0xffffff or 0x80000000.toInt()),
                                1
                        )
                )
            } else {
                // Masking the widened value with 0xffffffff removes sign extension, so a brush
                // colour of -1 is formatted as FFFFFFFF rather than a 16-digit value.
                NetworkCacheStatistics.formatHex(
                        "#%08X",
                        Arrays.copyOf(
                                arrayOf<Any?>(0xffffffffL and brushColor.toLong()),
                                1
                        )
                )
            }
        }
        // Stored before recording so a later show() or setProgress uses this mode.
        this.brushMode = brushMode
        val brushSlot2 = brushSlot
        if (brushSlot2 != null) {
            // Sends the formatted colour and mode to the controller in COMMIT mode; with no slot,
            // nothing is recorded.
            brushController?.recordBrushPoint(brushSlot2, color3, brushMode, CommitMode.COMMIT)
        }
        updateBrushWidth(width)
    }

    /**
     * Resizes only when both brushSlot and endSlot are set; otherwise the width is dropped.
     */
    private fun updateBrushWidth(i: Int) {
        val brushSlot2 = brushSlot
        if (brushSlot2 != null) {
            val endSlot2 = endSlot
            if (endSlot2 != null) {
                brushController?.resizeBrush(brushSlot2, endSlot2, calcBrushWidth(i), CommitMode.COMMIT)
            }
        }
    }

    /**
     * The colour is stored even when no brush type is selected, so the next applyBrushMode picks
     * it up.
     */
    override fun setProgress(i: Int) {
        brushColor = i
        if (getCurrentBrushConfig().brushType == BrushType.NULL) {
            return
        }
        val brushMode3 = brushMode
        // The raw mode decides the eraser branch, while the NORMAL fallback is what is checked for
        // highlight and sent to the controller.
        val brushMode4 = brushMode3 ?: BrushMode.NORMAL
        // In eraser mode the incoming colour is ignored and the theme eraser colour is sent
        // instead.
        val color = if (brushMode3 == BrushMode.ERASER) {
            NetworkCacheStatistics.formatHex(
                    "#%08X",
                    Arrays.copyOf(arrayOf<Any?>(resolveColorAttr(R.attr.yn).toLong() and 0xffffffffL), 1)
            )
        } else if (brushMode4 == BrushMode.HIGHLIGHT) {
            // Highlight keeps the RGB bits and forces the alpha byte to 0x80; for example,
            // 0xFF112233 becomes 0x80112233 before formatting with the #%08X pattern.
            NetworkCacheStatistics.formatHex(
                    "#%08X",
                    Arrays.copyOf(arrayOf<Any?>(i and 0xffffff or 0x80000000.toInt()), 1)
            )
        } else {
            NetworkCacheStatistics.formatHex(
                    "#%08X",
                    Arrays.copyOf(arrayOf<Any?>(i.toLong() and 0xffffffffL), 1)
            )
        }
        val brushSlot2 = brushSlot
        if (brushSlot2 != null) {
            brushController?.recordBrushPoint(brushSlot2, color, brushMode4, CommitMode.COMMIT)
        }
    }

    override fun setEnabled(z: Boolean) {
        brushController?.setEnabled(z)
    }

    override fun setVolume(f: Float) {
    }

    /**
     * Falls back to -1 when the theme lookup yields null.
     */
    fun resolveColorAttr(i: Int): Int {
        return ThemeAttrs.resolveColor(i, SceneContexts.getContext(this)) ?: -1
    }

    /**
     * Runs after the property initialisers above, so the scene context lookup happens during
     * construction.
     */
    init {
        brushColor = resolveColorAttr(R.attr.a10)
    }

    /**
     * Linear map from the integer width: 6 gives 0.008080808 + 6 × 0.0019191919 ≈ 0.0196, and 36
     * gives ≈ 0.0772.
     */
    private fun calcBrushWidth(i: Int): Float {
        return 0.008080808f + i * 0.0019191919f
    }

    fun onKeyDown(i: Int, event: KeyEvent): Boolean {
        // Key code 4 is consumed only while the panel is showing: it reports a cancel event with
        // the item id (or an empty string) and then cancels.
        if (i == 4 && isShowing) {
            val aweme: Aweme? = commentImageEditModel.aweme
            val aid = aweme?.aid ?: ""
            EditEventReporter.reportEditFunctionClick(
                    functionName = "crop",
                    action = "cancel",
                    groupId = aid
            )
            cancel()
            return true
        }
        return false
    }

    /**
     * The first flag sets availability for the colour-change, normal and highlight brushes, and
     * the second flag sets it only for the eraser.
     */
    fun buildBrushTypeList(
            z: Boolean,
            z2: Boolean
    ): List<Pair<BrushType, Boolean>> {
        // List order fixes the order of the entries: colour change, normal, eraser, highlight.
        return listOf(
                Pair(BrushType.CHANGE_COLOR, z),
                Pair(BrushType.NORMAL_BRUSH, z),
                Pair(BrushType.ERASER, z2),
                Pair(BrushType.HIGHLIGHT_BRUSH, z)
        )
    }

    override fun hide() {
    }
}
