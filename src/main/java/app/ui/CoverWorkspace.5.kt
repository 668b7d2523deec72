/*
 * Builds a cover-editing fragment that merges type-2 stickers into a bitmap, resets and rewires
 * sticker modules when editing starts, tests whether a touch falls in the sticker area, and posts
 * tasks through the edit root scene. initStickerModules clears panel and scene state, binds draft
 * back handlers, then passes control to a ClipState that is either held in a field or looked up
 * from the scene's object container.
 */
package app.ui

import android.graphics.Bitmap
import android.view.MotionEvent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

// Sticker watermarking, sticker module setup, touch hit testing for the sticker area,
// and posting of tasks to the editor.
@FeatureScope(featureKey = "tiktok_creation_edit")
class CoverWorkspace : BaseEditFragment(), ActivityResultHost, DiContainerOwner {

    private lateinit var componentContainer: DiContainer
    private var isEnabled: Boolean = false
    private var hasPendingStart: Boolean = false

    private var touchInterceptLayout: TouchInterceptLayout4? = null

    val stickerScene: EditStickerScene? by child()

    lateinit var model: VideoPublishEditModel
    private val editorViewModel: VideoPublishEditView by editorViewModel()

    private val editRootLazy: DeferredValue2 by lazyV { editRoot() }

    private val editRoot: EditRootScene2 by diValue { editRootLazy }

    private var editTogglerTask: EditTogglerTask? = null

    private var clipState: ClipState? = null

    private var adjustState: AdjustState? = null

    /**
     * A new list is built on each read, and it throws NullPointerException if interactionState is
     * null.
     */
    internal val listeners: List<ImageSynthesisTask>
        get() = listOf(interactionState!!, editorViewModel)

    /**
     * Stickers are merged in list order, and each overlay result becomes the base for the next
     * one. Stickers of any other type are skipped, and a null or empty sticker list returns the
     * input bitmap unchanged.
     */
    fun applyStickerWatermark(bitmap: Bitmap): Bitmap {
        var result = bitmap
        if (model.infoStickerModel != null && model.infoStickerModel?.stickers?.isNotEmpty() == true) {
            for (stickerInfo in model.infoStickerModel?.stickers.orEmpty()) {
                if (stickerInfo.type == 2) {
                    val stickerPath = stickerInfo.path
                    // The sticker is loaded at the current result's width and height, then
                    // recycled right after the overlay, so only the merged bitmap is kept.
                    val stickerBitmap = ImageSizeReader.loadStickerBitmap(
                        result.width, result.height, stickerPath
                    )
                    result = BitmapCodec.overlay(result, stickerBitmap)
                    BitmapCodec.recycle(stickerBitmap)
                }
            }
        }
        return result
    }

    fun initStickerModules(stickerApi: EditStickerApi) {
        ToolsLog.debug("VEVideoPublishEditActivity initAllStickerModules")
        stickerApi.panelController?.reset()
        stickerScene?.clearPending()
        stickerScene?.refreshSlots()
        stickerScene?.dismissSlots()
        editorViewModel.onExit()

        // Skipped only for auto-cut / editor-pro entries that do not come from a create template.
        if (!(BackwardCutChecker.isBackwardAutoCut(model.creativeModel)
                    || PublishEditUtils2.hasEditorProScheme(model)
                    || model.editorProModel.fromEditorProEntranceInAlbum)
            || model.creativeModel.pugcTemplateData.isFromCreateTemplate
        ) {
            stickerScene?.stickerEditContract?.refresh()
        }

        // All three back handlers are bound before setup() runs, and each returns true.
        DraftStatics.bind(model) { editorViewModel.backPressed(); true }
        DraftStatics.bind(model) { backPressed(); true }
        DraftStatics.bind(model) { lifecycle.onDestroy1(); true }
        DraftStatics.setup()

        // A ClipState held in the field is notified directly. Otherwise, in editor-pro mode a
        // ClipState provider is registered in the CameraEventBus scope and nothing is notified
        // here. In other modes a ClipState is resolved and notified if one is found, and a missing
        // container skips both paths.
        if (clipState != null) {
            clipState?.onStickerModulesInit()
        } else {
            val iFinderContainer = findObjectContainerForScene(this)
            if (iFinderContainer != null) {
                if (model.isEditorPro) {
                    iFinderContainer.resolveScope(CameraEventBus::class.java, null)
                        .provide(ClipState::class.java) { linkComponentScopes2 ->
                            linkComponentScopes2.componentImpl4.getInjector1()
                        }
                } else {
                    val foundClipState = iFinderContainer.resolve(null, ClipState::class.java) as ClipState?
                    foundClipState?.onStickerModulesInit()
                }
            }
        }

        // Pending adjustments are applied only when the gate is on, the entry came from image mode
        // and the edit is a live photo.
        if (FeedFeatureGate.isEnabled() && model.creativeModel.imageEditModel.enterFromImageMode && model.isLivePhotoEdit()
        ) {
            adjustState?.applyPending()
        }
    }

    /**
     * The layout bounds are trimmed by 120 converted units at the top and the bottom. The 110 trim
     * goes on the left edge in RTL and on the right edge otherwise. The raw screen coordinates of
     * the event are then tested against the trimmed rect.
     */
    fun isTouchInStickerArea(event: MotionEvent): Boolean {
        val imageRect = ViewLayoutUtils4.getBounds(touchInterceptLayout)
        imageRect.top += DimensionUtils2.toPx(DpConverter2.toPx(120)).toFloat()
        imageRect.bottom -= DimensionUtils2.toPx(DpConverter2.toPx(120)).toFloat()
        if (RtlUtils6.isRtl()) {
            imageRect.left += DimensionUtils2.toPx(DpConverter2.toPx(110)).toFloat()
        } else {
            imageRect.right -= DimensionUtils2.toPx(DpConverter2.toPx(110)).toFloat()
        }
        return imageRect.contains(event.rawX, event.rawY)
    }

    fun post(runnable: Runnable, immediate: Boolean): TaskExecutor9 {
        // The second flag is always true. When the cast gives null, an already-completed executor
        // is returned and the runnable never runs.
        return (editRoot as EditRootScene2?)?.postTask(runnable, true, immediate)
            ?: TaskExecutor9.completed(Unit)
    }

    /**
     * componentContainer is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun getDiContainer(): DiContainer? {
        return componentContainer
    }

}
