/*
 * Keeps crop state for each page of an image album, caching one CropInfo per page index in a map
 * that is also exposed as transitionMap. Showing the view via setVisible(true) clears that cache,
 * takes the pager's current item, dispatches it as the selected item and seeds that page's entry
 * from the lazily created editor. selectPage scrolls the pager, resets progress and passes cropApi
 * a CropInput taken from the page's last crop result, its initial input, or a slot newly built
 * from the album data and then cached. addListener writes results to the current page and
 * removeListener to the previous one, so the index bookkeeping in selectPage decides which page
 * each result lands on.
 */
package app.ui

import android.graphics.Matrix
import com.bytedance.ies.cutsame.util.Size
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import ui.slot.UISlotComponent

/**
 * 放大裁切ui逻辑处理
 */
class CropPresenter(
    parent: SceneHost6,
    override val diContainer: DiContainer,
    private val viewPager: PublishViewPager
) : UISlotComponent<AnimationHost3, ImageAlbumFragment, CropThumbnailStates, CropThumbnailActions>(
    parent
), AnimationHost3, DiContainerOwner {

    val model by diProvider<VideoPublishEditModel>()

    private val imageProgressApi by diProvider<ImagePlayerController>()

    /**
     * Nullable provider: when it yields null, selectPage still caches the input but nothing is
     * sent.
     */
    private val cropApi by lazyDiProvider<EditTogglerTask>()

    val editPreviewApi by diProvider<PhotoModeView>()

    /**
     * selectedItem is wrapped from whatever currentIndex holds when the states are created; the
     * optional fields start null.
     */
    override fun createStates(): () -> CropThumbnailStates = {
        CropThumbnailStates(
            model = model,
            selectedItem = currentIndex.consumed(),
            show = null,
            surfaceSize = null,
            enableShowThumbnail = true,
            showThumbnailEvent = null,
            cropInput = null,
            enableEdit = null
        )
    }

    override fun createActions(): () -> CropThumbnailActions = { CropThumbnailActions() }

    /**
     * Created on first read by getEditor; within this class only initCropInfo reads this property.
     */
    private val editor by lazy {
        getEditor()
    }

    /**
     * Keyed by page index and emptied whenever the view is shown, so cached inputs never outlive
     * one showing.
     */
    private val cropInfos = HashMap<Int, CropInfo>()

    override val transitionMap: HashMap<Int, CropInfo>
        get() = cropInfos

    /**
     * -1 stands for no page left yet, so removeListener normally finds no entry to update until a
     * page change has happened.
     */
    private var previousIndex = -1
    private var currentIndex = 0

    /**
     * Does nothing when the current page has no cached entry yet.
     */
    override fun addListener(xlk: CropResult) {
        getCropInfo(currentIndex)?.cropOutput = xlk
    }


    /**
     * previousIndex must be set before currentIndex changes so it names the page being left, which
     * removeListener writes to.
     */
    fun selectPage(i: Int) {
        previousIndex = currentIndex
        currentIndex = i
        viewPager.scrollToItem(i, false)
        imageProgressApi.updateProgress(i, 0f)

        // With a stored result the page resumes from it, copying the matrix into a new Matrix so
        // later edits to the result's matrix do not reach this input; without one the cached
        // initial input is used.
        var cropData: CropInput? = getCropInfo(i)?.run {
            cropOutput?.let {
                CropInput(
                    initCropInput.imagePath,
                    it.cropRotation, it.cropScale,
                    it.cropTranslate, Matrix(it.matrix), it.buttonRotation, it.mirrorX,
                    it.cropFrameScale, it.cropFrameTranslateX, it.cropFrameTranslateY,
                    it.cropNleRotation
                )
            } ?: initCropInput
        }
        // No cache entry: any missing album data, list item or edit state returns early, leaving
        // cropApi with its previous input.
        if (cropData == null) {
            val albumData = model.imageAlbumData ?: return
            val imagePathList = albumData.imageList ?: return
            val imageInfo = imagePathList.getOrNull(i) ?: return
            val editor = EditorFactory2.createEditor()
            val imageId = imageInfo.id ?: ""
            val defaultEdit = model.creativeModel.imageEditModel.map[imageId]
            val slotBuilder = editPreviewApi.getEditState() ?: return
            // A surface width of 0 falls back to the screen size.
            val widthScreen = requireNotNull(model.imageAlbumData).surfaceData.let {
                if (it.surfaceViewWidth != 0) Size(
                    requireNotNull(model.imageAlbumData).surfaceData.surfaceViewWidth,
                    requireNotNull(model.imageAlbumData).surfaceData.surfaceViewHeight
                )
                else Size(ImageSizeHelper.screenWidth, ImageSizeHelper.screenHeight)
            }

            val slot = slotBuilder.buildSlot(
                imageId,
                defaultEdit,
                imageInfo,
                widthScreen,
                false,
                -1
            )
            editor.LJIILJJIL(slot)
            // With the gate on, the first image media slot of the main track is used, or one is
            // created from srcImageInfo; with it off, the slot at index 0 is required or the
            // method returns.
            val imageSlot: NLETrackSlot = if (LivePhotoGate.isEnabled()) {
                val user_imageSlot =
                    editor.LJIIIIZZ()?.mainTrack?.LJIILLIIL()?.firstOrNull { it.isImageMediaSlot() }
                user_imageSlot
                    ?: ImageSlotHelper.createSlot(imageInfo.srcImageInfo, 0L, null, null)
            } else {
                editor.LJIIIIZZ()?.mainTrack?.LJIILJJIL(0) ?: return
            }
            CropUtils.applyImageData(imageSlot, imageInfo)
            cropData = CropUtils.buildCropInput(imageSlot)
            // Cached so the next visit to page i takes the cached path instead of building a slot
            // again.
            putCropInfo(i, CropInfo(cropData))
        }
        cropApi?.updateCropInput(cropData)
    }

    /**
     * Both branches emit showThumbnailEvent; only showing resets the cache and indices.
     */
    override fun setVisible(z: Boolean) {
        if (z) {
            clearCropInfos()
            show()
            action { copy(showThumbnailEvent = z.consumed()) }
            previousIndex = -1
            currentIndex = viewPager.currentItem
            dispatchPageSelected(currentIndex)
            initCropInfo()
        } else {
            action { copy(showThumbnailEvent = z.consumed()) }
        }
    }


    override fun removeListener(xlk: CropResult) {
        getCropInfo(previousIndex)?.cropOutput = xlk
    }

    /**
     * Editing is switched off for as long as the animation runs.
     */
    override fun setAnimating(z: Boolean) {
        action { copy(enableEdit = (!z).consumed()) }
    }

    /**
     * Chooses the slot the same way selectPage does, but returns silently when the editor or slot
     * is missing, leaving the current page without an entry.
     */
    private fun initCropInfo() {
        val slot = if (LivePhotoGate.isEnabled()) {
            editor?.LJIIIIZZ()?.mainTrack?.LJIILLIIL()?.firstOrNull { it.isImageMediaSlot() }
                ?: return
        } else {
            editor?.LJIIIIZZ()?.mainTrack?.LJIILJJIL(0) ?: return
        }
        putCropInfo(currentIndex, CropInfo(CropUtils.buildCropInput(slot)))
    }

    private fun dispatchPageSelected(i: Int) {
        action { copy(selectedItem = i.consumed()) }

    }

    private fun getCropInfo(index: Int): CropInfo? {
        return cropInfos[index]
    }

    private fun putCropInfo(index: Int, cropInfo: CropInfo) {
        cropInfos[index] = cropInfo
    }

    private fun clearCropInfos() {
        cropInfos.clear()
    }

    /**
     * Builds player info from the creative model, prepares the obtained object with its own canvas
     * ratio, then returns its second component.
     */
    private fun getEditor(): NLEEditor? = model.let {
        val playerInfo = PhotoEditorSessionHandler.INSTANCE.buildPlayerInfo(it.creativeModel)
        val settings = EditSettings(playerInfo, "")
        EditorFactory.obtainEditor(settings).also {
            it.prepare(null, it.canvasConfig.getRatio())
        }.second
    }
}
