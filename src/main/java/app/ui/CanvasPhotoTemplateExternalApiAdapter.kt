/*
 * Adapts the canvas edit page to the photo-template edit interface, turning the single canvas
 * source image into a SingleImageData and recording the page's current filter and stickers as an
 * Edits template. From there, addImage hands a list of images to the image edit page, while
 * replaceImage swaps the canvas source in place and rebuilds the editor model. init must succeed
 * first, because it fills singleImageData, cachedTemplate and the saved ImageSizeHelper values
 * that later calls read with !! or restore. ImageSizeHelper is shared global state: init
 * overwrites its ratios and screen size, and setControlsVisible(false, false) puts the saved
 * values back.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Size
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import java.io.FileDescriptor
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Drives the photo template flow of the canvas edit page through [PhotoTemplateEditView].
 */
class CanvasPhotoTemplateExternalApiAdapter(host: SceneHost, diContainer: DiContainer) : PhotoTemplateEditView, ApiComponentOwner {
    /**
     * Required dependencies are injected lazily from the container; the optional ones below may be
     * null, so every use of them goes through a safe call.
     */
    private val model by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)

    private val editPreviewApi by DiInjector.inject(diContainer, VideoPublishEditView::class.java, null)

    /**
     * When no AutoCutEditorView is registered, the sticker lock, reset, refresh and clear calls in
     * this class do nothing.
     */
    private val editControlApi by DiInjector.injectOptional(diContainer, AutoCutEditorView::class.java, null)
    private val editFilterApi by DiInjector.injectOptional(diContainer, EditFilterApi::class.java, null)
    private val editAdapterApi by DiInjector.injectOptional(diContainer, EditorComponentsHolder::class.java, null)

    /**
     * Reads the holder's current live-data value with peek, so the result is null when the holder
     * is absent or has no value yet.
     */
    private fun getStickerManager(): StickerManager2? = editAdapterApi?.getFilterLiveData()?.peek()
    private fun getTextStickerApi(): TextStickerApi? = editAdapterApi?.getTextStateLiveData()?.peek()?.getTextStickerApi()

    private val editToolbarApi by DiInjector.injectOptional(diContainer, EditToolbarView::class.java, null)

    private val host = host
    private val diContainer = diContainer
    /**
     * Stays null until init succeeds; getSingleImageData and addImage dereference it with !!, so
     * they must not run before a successful init.
     */
    private var singleImageData: SingleImageData? = null
    private val editPageHelper = EditPageHelper(host, diContainer)
    /**
     * init sets this to false, and the first disable of the editor sets it to true. This makes the
     * sticker reset happen only once per init.
     */
    private var stickersUpdated: Boolean = false
    /**
     * These are constant answers; the adapter keeps no page state.
     */
    override fun getPageCount(): Int = 0
    override fun getSelectedIndex(): Int = 1
    /**
     * Paging is not supported here, so every call throws.
     */
    override fun setPageIndex(index: Int) {
        throw RuntimeException("deleteItem not supported")
    }

    override fun isTouchEnabled(): Boolean = false
    /**
     * Throws a NullPointerException if init has not run or returned false.
     */
    override fun getSingleImageData(): SingleImageData = singleImageData!!

    /**
     * The screen size is captured once, on first access, and reused as the preview size, the
     * canvas size, and the base for every scale and offset.
     */
    private val displaySize: Size by lazy {
        Size(DisplayHelper.getScreenWidth(), DisplayHelper.getScreenHeight())
    }


    /**
     * Trace: the first disable resets and then refreshes the stickers and sets the flag. Later
     * disables only refresh. Enabling unlocks the stickers only after at least one disable has
     * happened.
     */
    override fun setEditorEnabled(enabled: Boolean, autoPlay: Boolean) {
        MLog.i("CanvasPhotoTemplateExternalApiAdapter", "updateStickers $enabled, $stickersUpdated")
        if (enabled) {
            if (stickersUpdated) {
                editControlApi?.lockStickers(false)
            }
        } else {
            if (stickersUpdated) {
                editControlApi?.refreshStickers(false)
            } else {
                editControlApi?.resetStickers(false)
                editControlApi?.refreshStickers(false)
                stickersUpdated = true
            }
        }
    }

    /**
     * Converts fractional translations to pixels against the display size. Y is negated, and
     * rotation is multiplied by 360, so a value of 0.25 becomes 90. Missing values default to
     * scale 1 and zero offset.
     */
    override fun setModelListener(params: CanvasSettingsParams) {
        val scaleValue = params.scale ?: 1f
        // Example: with a 1080-pixel-wide display and translateX 0.1, the X offset is 108 pixels;
        // with a 2340-pixel-high display and translateY 0.1, the Y offset is -234.
        val scaleValueX = (displaySize.width * (params.translateX ?: 0f)).toInt()
        val scaleValueY = (displaySize.height * (-(params.translateY ?: 0f))).toInt()
        val rotateAnglePan = params.rotation ?: 0f
        getSceneModel()?.setCanvasTransform(scaleValue, scaleValue, rotateAnglePan * 360, scaleValueX, scaleValueY)
        // At scale 1 the preview is just shifted back by the offset. Otherwise the (1 - s) * size
        // / 2 term re-centres the scaled preview. For s = 0.5, width 1080 and offset 108: 270 -
        // 108 = 162.
        val xt = if (scaleValue == 1f) {
            -scaleValueX.toFloat()
        } else {
            (1f - scaleValue) * displaySize.width * 0.5f - scaleValueX.toFloat()
        }
        val yt = if (scaleValue == 1f) {
            -scaleValueY.toFloat()
        } else {
            (1f - scaleValue) * displaySize.height * 0.5f - scaleValueY.toFloat()
        }
        // Only scale and translation reach the preview; rotation is applied to the scene model
        // alone.
        editPreviewApi.updatePreviewTransform(scaleValue, xt, yt)
    }

    /**
     * Showing the controls switches the collage to its editing state with a reduced panel set.
     * Hiding them restores all panels and the default state.
     */
    override fun setControlsVisible(visible: Boolean, fullscreen: Boolean) {
        if (visible) {
            editPreviewApi.updatePanels(false, true, false, false)
            editPreviewApi.getCollageState().value = CollageStateFactory.editingState()
        } else {
            editPreviewApi.updatePanels(true, true, true, true)
            editPreviewApi.getCollageState().value = CollageStateFactory.defaultState()
            // Outside fullscreen, this restores the values init saved. cropRatio is derived from
            // fitRatio by the same full-ratio rule init uses.
            if (!fullscreen) {
                ImageSizeHelper.fitRatio = savedRatio
                ImageSizeHelper.cropRatio = if (ImageSizeHelper.shouldUseFullRatio(ImageSizeHelper.fitRatio)) ImageSizeHelper.fullRatio else ImageSizeHelper.fitRatio
                ImageSizeHelper.setScreenSize(savedScaleX, savedScaleY)
            }
        }
    }

    /**
     * Built by init from the model's filter and sticker state, then applied by addImage to the
     * image it hands over.
     */
    private var cachedTemplate: Edits? = null

    /**
     * Hold -1 until init saves the real ImageSizeHelper values.
     */
    private var savedScaleX = -1
    private var savedScaleY = -1
    private var savedRatio = -1f

    /**
     * Throws if the canvas data has no source path.
     */
    override fun init(): Boolean {
        val imagePath = checkNotNull(model.canvasVideoData?.sourceInfo?.firstOrNull())
        var (previewWidth, previewHeight) = DisposableUtils.readImageSize(imagePath)
        // An unreadable image size aborts before any field is changed, so singleImageData and the
        // saved values keep their previous state.
        if (previewWidth == 0 || previewHeight == 0) {
            val width = model.sourceVideoWidth()
            val height = model.sourceVideoHeight()
            MLog.i(
                "CanvasPhotoTemplateExternalApiAdapter",
                "init Unable to read $width $height from $imagePath"
            )
            return false
        }
        // Full-ratio images take the size of the source video
        val fitRatio = previewWidth / previewHeight.toFloat()
        val fullRatioMode = ImageSizeHelper.shouldUseFullRatio(fitRatio)
        if (fullRatioMode) {
            previewWidth = model.sourceVideoWidth()
            previewHeight = model.sourceVideoHeight()
        }
        val imageName = CanvasPhotoTransfer.buildSingleImageName(0)
        // The SrcImageInfo constructor takes the height before the width.
        val srcImageInfo = SrcImageInfo(imagePath, previewHeight, previewWidth, null, null)
        val videoRatio = previewWidth.toFloat() / previewHeight.toFloat()
        val screenRatio = displaySize.width / displaySize.height.toFloat()
        // Full-ratio content fills the screen along one axis. Example: a 1080x1920 video (ratio
        // 0.5625) on a 1080x2340 screen (ratio 0.4615) is scaled by height, 2340 / 1920 = 1.21875,
        // so its width overflows. Other content is fitted by width only.
        val scale = if (ImageSizeHelper.shouldUseFullRatio(videoRatio)) {
            if (videoRatio >= screenRatio) {
                displaySize.height.toFloat() / previewHeight.toFloat()
            } else {
                displaySize.width.toFloat() / previewWidth.toFloat()
            }
        } else {
            displaySize.width.toFloat() / previewWidth.toFloat()
        }
        val editImageInfo = EditImageInfo(
            null, null, 0, 0, false, false, -1, -1.0f, scale, null,
            null, null, null, null, null, null, false, HashMap<String, String>(), false, null, null
        )
        editImageInfo.setFullScreen(ImageSizeHelper.shouldUseFullRatio(videoRatio))
        // The sticker engine starts with empty lists; only its sixth list is a
        // CopyOnWriteArrayList.
        val engine = ImageStickerInfoNewEngine(
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            CopyOnWriteArrayList(),
            ArrayList(),
            ArrayList(),
            MutableLiveData()
        )
        val photoTemplateInfo = model.creativeModel.photoTemplateInfo
        val aigcInfo = model.canvasVideoData?.aigcInfo
        singleImageData = SingleImageData(
            imageName,
            "",
            srcImageInfo,
            null,
            editImageInfo,
            ImageFilterInfo("", null, -1.0f, false, null, false, null, ""),
            null,
            ImageStickerInfo(ArrayList(), null),
            engine,
            null,
            null,
            0,
            aigcInfo,
            null,
            photoTemplateInfo,
            null,
            false,
            null,
            null,
            model.creativeModel.canvasVideoData?.imageVideoSharedModel,
            null,
            null
        )

        // Captures the filter and stickers that are current on the canvas page, so addImage can
        // copy them onto the handed-over image.
        val template = Edits(null)
        cachedTemplate = template
        with(model) {
            // 滤镜
            if (selectedFilterId != null) {
                // A filter is copied only when the model has a selected filter id; a missing
                // category key becomes an empty string.
                val filterModel = creativeModel.filterModel
                with(template) {
                    filterInfo = ImageFilterInfo(
                        filterModel.selectedFilterId!!,
                        filterModel.selectedFilterLabel,
                        filterModel.selectedFilterIntensity,
                        filterModel.isUseComposerFilterInEditPage,
                        null,
                        false,
                        null,
                        filterModel.selectedFilterCategoryKey ?: ""
                    )
                }
            }

            // 贴纸
            infoStickerModel?.stickers?.forEach {
                // Stickers rejected by StickerFilter are left out of the template.
                if (StickerFilter.isSupported(it)) {
                    template.stickers.add(it)
                }
            }
            // Every text sticker is added by reference; addImage copies them later.
            creativeModel.stickerModel.textStickerModels.forEach {
                template.textStickers.add(it)
            }
        }

        // Lets the next setEditorEnabled(false) perform the one-time reset again.
        stickersUpdated = false

        // The current global sizes are saved before they are overwritten, so setControlsVisible
        // can restore them.
        savedScaleX = ImageSizeHelper.screenWidth
        savedScaleY = ImageSizeHelper.screenHeight
        savedRatio = ImageSizeHelper.fitRatio

        // The global fit ratio is set to the ratio of the new source image, and the screen size to
        // the display size.
        ImageSizeHelper.fitRatio = singleImageData!!.srcImageInfo.imageRatio
        ImageSizeHelper.cropRatio = if (ImageSizeHelper.shouldUseFullRatio(ImageSizeHelper.fitRatio)) ImageSizeHelper.fullRatio else ImageSizeHelper.fitRatio
        ImageSizeHelper.setScreenSize(displaySize.width, displaySize.height)
        MLog.i(
            "CanvasPhotoTemplateExternalApiAdapter",
            "init $displaySize, $previewWidth, $previewHeight, editControlApi=$editControlApi"
        )

        return true
    }

    override fun getPreviewSize(): Size = displaySize
    override fun getCreativeInfo(): CreativeInfo {
        return model.creativeInfo
    }

    /**
     * Always reports animation as running.
     */
    override fun isAnimating(): Boolean = true

    /**
     * Each track that passes the filter is applied on the main thread. Each gets its own index and
     * the filtered count as the total, and all share the one callback.
     */
    override fun applyTemplate(
        nleModel: NLEModel,
        albumInfo: NLETemplateModel,
        callback: OrderSubmitCallback,
    ) {
        // The same filter runs twice, once to count the tracks and once to iterate, so the total
        // matches the number of tracks applied.
        val size1 = albumInfo.tracks.filter { !it.LJIIJJI() }.size
        albumInfo.tracks.filter { !it.LJIIJJI() }.forEachIndexed { index, track ->
            ThreadDispatchHelper.runOnMain(0L) {
                val finalSource = TemplateTrackSource(track, albumInfo)
                finalSource.setProject(nleModel)
                finalSource.sceneModel = getSceneModel()
                finalSource.isTemplateCenter = true
                finalSource.apply(index, size1, result = callback)
            }
        }
    }

    override fun getCanvasSize(): Size {
        return displaySize
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    /**
     * Builds the image list for the image edit page in order: the existing album images, then the
     * passed image, then the canvas image with the template applied. The list then goes to a
     * shared edit store and the scene arguments before the mode is switched.
     */
    override fun addImage(
        loc: Int,
        singleImageData: SingleImageData,
        imageName: String,
        nleModel: NLEModel,
    ) {
        // An album with no image list starts from an empty list.
        var images = model.creativeModel.imageAlbumModel?.imageList
            ?.let { ListConverter.toArrayList(it) }
            ?: arrayListOf()
        images.add(singleImageData)
        var data = this.singleImageData!!
        // A content URI is copied into the canvas photo directory, so the next page gets a plain
        // file path. If copying fails, the original URI data is kept.
        if (FileUtils3.isContentUri(data.srcImageInfo.path)) {
            val context = host.applicationContext
            if (context != null) {
                val tempDir = ServiceLocator.get().getEnvironment().pathAdapter.getCanvasPhotoDir(model.creativeInfo)
                if (!SafeFile(tempDir).exists()) {
                    SafeFile(tempDir).mkdirs()
                }
                val sourceFile = SafeFile(data.srcImageInfo.path)
                // The file name is appended directly to tempDir, with "origin_" in front of the
                // source file's name.
                val cachedFile = "${tempDir}origin_${sourceFile.name}"

                var pfd: ParcelFileDescriptor? = null
                // Becomes true only after the whole copy finishes; an IOException leaves it false.
                var resolved = false
                try {
                    val uri = Uri.parse(data.srcImageInfo.path)
                    pfd = ContentResolverHelper.openFileDescriptor(context.contentResolver, uri, "r")
                    val fd = pfd!!.fileDescriptor
                    fd.copyToFile(cachedFile)
                    resolved = true
                } catch (e: IOException) {
                    MLog.e("CanvasPhotoTemplateExternalApiAdapter", "resolve failed", e)
                } finally {
                    try {
                        pfd?.close()
                    } catch (e: IOException) {
                        MLog.e("CanvasPhotoTemplateExternalApiAdapter", "close failed", e)
                    }
                }
                if (resolved) {
                    MLog.i("CanvasPhotoTemplateExternalApiAdapter", "resolve to $cachedFile, from ${data.srcImageInfo.path}")
                    // The rebuilt data keeps the id, size, buffer, edit info, sticker engine, AIGC
                    // and template info. It points at the cached file and gets fresh, empty filter
                    // and sticker info.
                    data = SingleImageData(
                        data.id,
                        "",
                        SrcImageInfo(cachedFile, data.srcImageInfo.height, data.srcImageInfo.width, null, null),
                        data.bufferData,
                        data.editImageInfo,
                        ImageFilterInfo("", null, -1.0f, false, null, false, null, ""),
                        null,
                        ImageStickerInfo(arrayListOf(), null),
                        data.stickerInfoNewEngine,
                        null,
                        null,
                        0,
                        data.aigcInfo,
                        null,
                        data.photoTemplateInfo,
                        null,
                        false,
                        null,
                        null,
                        data.imageVideoSharedModel,
                        null,
                        null
                    )
                }
            }
        }
        // 应用当前模板的编辑状态
        cachedTemplate?.let {
            // 滤镜
            it.filterInfo?.let { c ->
                data.filterInfo.copy(c)
            }
            // 贴纸
            it.stickers.forEach { c ->
                data.stickerInfo.stickers.add(c)
                // The sticker objects are shared with cachedTemplate, so clearing uuid here also
                // changes the template's entries.
                c.uuid = null
            }

            it.textStickers.forEach { c ->
                val base = c.baseStickerModel
                // Each text sticker is copied rather than shared. The base copy puts 0 in the two
                // fields between centerY and containerLeft, and the outer copy gets null as its
                // second argument.
                DisposableUtils.stickerEngineOf(data).textStickerModels.add(
                    c.copy(
                        base.copy(
                            base.id, base.zIndex, base.type, base.left, base.top, base.centerX, base.centerY, 0, 0,
                            base.containerLeft, base.containerTop, base.containerWidth, base.containerHeight,
                            base.mediaWidth, base.mediaHeight, base.isEmbed, base.compilePath,
                            base.centerXInVideo, base.centerYInVideo, base.widthInVideo, base.heightInVideo,
                            base.translateX, base.translateY, base.scale, base.rotation, base.startTime,
                            base.endTime, base.isManuallyClipped, base.uiStartTime, base.uiEndTime, base.visible,
                            base.alpha, base.highlightState, base.stickerSource, base.keyframes,
                            base.enableNLEChange
                        ),
                        null,
                        c.richContent, c.textStr, c.textStrWithLineBreak, c.mode, c.color, c.align,
                        c.lineSpacingExtra, c.fontModel, c.editable, c.clickable, c.enableGesture, c.visible,
                        c.enable, c.ttsModel, c.textStickerInfo, c.captionModel, c.guideType, c.mobModel, c.hint,
                        c.words, c.filterTag, c.filterSelected, c.cacheWords, c.clipStart, c.clipEnd,
                        c.sourceType, c.textMotionModel, c.textTemplateModel, c.isManualEdited, c.mentionList,
                        c.hashtagList, c.isDMTextSticker, c.wasGuide, c.captionTemplateModel, c.textStyle,
                        c.textEventTracking, c.editViewUIState, c.businessSource, c.streakTextStyleModel,
                        c.autoLineBreak, c.forceEffectRender, c.canvasWHFixed, c.autoAdaptCanvas,
                        c.autoAdaptDpi, c.fixedFontSize, c.compatModel
                    )
                )
            }
        }
        // The canvas image always ends up last in the list.
        images.add(data)
        // Only templates that need rendering keep filter rendering; initial scales are reset
        for (i in images) {
            // needRender is true only when the template asset exists and
            // PhotoTemplateUtils.needsRender accepts it; otherwise it is false.
            val needRender = i.photoTemplateInfo?.photoTemplateAsset?.let { PhotoTemplateUtils.needsRender(it) } ?: false
            i.filterInfo.setNeedRender(needRender)
            // Both initial scale values are cleared on every image.
            i.editImageInfo.setInitializeScaleValue(null)
            i.editImageInfo.setInitializeScaleValueNLE(null)
        }

        // Hand the image list over to the image edit page
        val helper = editPageHelper
        // Music from the canvas model is carried into the current edit state.
        val music = extractAVMusic(helper.model.creativeModel.musicBuzModel)
        helper.editStore.current()?.music = music
        helper.editStore.snapshot?.model?.creativeModel?.imageAlbumModel?.setImageList(images)
        // The receiving page reads the store and the shared flag from these static fields.
        SharedEditStore.store = helper.editStore
        SharedEditStore.isShared = true
        ImageEditKeva.keva.value.storeBoolean("enter_image_edit_page", true)
        helper.previewSurfaceApi?.getSurfaceView()?.let {
            // 8 is View.GONE, so the canvas preview surface is hidden before the switch.
            AndroidExtensions.setVisibility(it, 8)
        }
        // A fresh Bundle is used when no scene or arguments are found.
        val arguments = EditSceneLocator.findScene(helper.host)?.argumentsSafely ?: Bundle()
        BundleCreativeModels.getCreativeModel(arguments).musicBuzModel = helper.model.creativeModel.musicBuzModel
        // With no music, both music keys are cleared so the next page does not reuse stale
        // entries.
        if (music == null) {
            AndroidExtensions.putSerializable(arguments, "aweme_music", null)
            AndroidExtensions.putSerializable(arguments, "music_model", null)
        }
        BundleCreativeModels.getCreativeModel(arguments).imageEditModel.enterFromImageSwitch = true
        BundleCreativeModels.getCreativeModel(arguments).imageEditModel.enterFromPhotoTemplateApplied = true
        // The NLE data and info stickers are cleared from the arguments; the stickers travel
        // inside the image list instead.
        BundleCreativeModels.getCreativeModel(arguments).nleInfoModel.nleData = null
        BundleCreativeModels.getCreativeModel(arguments).infoStickerModel = null
        AndroidExtensions.putList(arguments, "extra_single_image_data_list", images)
        arguments.putBoolean("extra_from_canvas_photo", true)
        // The switch-mode keys are removed before switching.
        arguments.remove("switch_mode_payload")
        arguments.remove("switch_mode_hide_intermediate")
        EditModeSwitcher.switchMode(helper.modeSwitchApi, arguments, true)
    }

    /**
     * Points the canvas at the new image and resets auto-cut and the import info. It then either
     * re-applies effects to the existing editor or builds a new single-image model.
     */
    override fun replaceImage(
        loc: Int,
        singleImageData: SingleImageData,
        oldImageName: String,
        nleModel: NLEModel,
    ) {
        editToolbarApi?.isAnimating = false
        model.creativeModel.autoCutModel = AutoCutModel()
        model.canvasVideoData?.sourceInfo = listOf(singleImageData.srcImageInfo.path)
        model.setImportInfoList(
            listOf(
                ImportVideoInfo(
                    singleImageData.srcImageInfo.width,
                    singleImageData.srcImageInfo.height,
                    0,
                    0,
                    "0",
                    0L,
                    0L,
                    null,
                    null,
                    0,
                    1.0f,
                    singleImageData.srcImageInfo.path,
                    singleImageData.srcImageInfo.path,
                    false,
                    null,
                    singleImageData.aigcInfo,
                    0L
                )
            )
        )
        model.creativeModel.photoTemplateInfo = singleImageData.photoTemplateInfo
        // If the template asset is missing or not static, the method returns early without
        // rebuilding. It refreshes effects only when the asset needs rendering. A null
        // photoTemplateInfo or a static asset falls through to the rebuild.
        singleImageData.photoTemplateInfo?.let { info ->
            val asset = info.photoTemplateAsset
            if (asset == null || !PhotoTemplateUtils.isStaticAsset(asset)) {
                val renderAsset = info.photoTemplateAsset
                if (renderAsset != null && PhotoTemplateUtils.needsRender(renderAsset)) {
                    getSceneModel()?.let { editor ->
                        EditorSessions.find(editor)?.getEffectController()?.apply {
                            getMainEffect()?.let {
                                // Setting null before re-setting the same main effect makes the
                                // controller apply it again; the effect list and canvas effect are
                                // re-set in the same way.
                                setMainEffect(null)
                                setMainEffect(it)
                            }
                            getEffectList()?.let {
                                setEffectList(it)
                            }
                            getCanvasEffect()?.let {
                                setCanvasEffect(it)
                            }
                        }
                        editor.play()
                    }
                }
                return
            }
        }
        // Existing stickers are cleared before the new model replaces the scene.
        editControlApi?.clearStickers()
        // The new model is sized to the display.
        val nleModel2 = SingleImageModelFactory(
            singleImageData,
            com.bytedance.ies.cutsame.util.Size(displaySize.width, displaySize.height)
        ).build()
        getSceneModel()?.let { editor ->
            DisposableUtils.setNleModel(editor, nleModel2)
            EditorSessions.find(editor)?.getEffectController()?.apply {
                getMainEffect()?.let {
                    setMainEffect(null)
                    setMainEffect(it)
                }
                getEffectList()?.let {
                    setEffectList(it)
                }
                getCanvasEffect()?.let {
                    setCanvasEffect(it)
                }
            }
            editor.play()
        }
        // The editor's data is exported after the new model is set and playing, and stored
        // together with that model.
        with(model) {
            val newModel = getSceneModel()?.exportNleData()
            setNleData(newModel)
            setNleModel(nleModel2)
        }
    }

    /**
     * The arguments are ignored; the call only clears both NLE fields on the model.
     */
    override fun updateModel(nleModel: NLEModel, title: String, description: String) {
        model.setNleData(null)
        model.setNleModel(null)
    }

    /**
     * Ready when any effect or sticker exists, auto-cut mode is on, or a photo template is set.
     */
    override fun isReady(): Boolean {
        return EditModelUtils.hasEffects(model) || model.hasStickers() || model.isCurrentAutoCutMode || model.creativeModel.photoTemplateInfo != null
    }

    /**
     * Returns an empty list when no text sticker API is available.
     */
    override fun getTextStickers(): List<TextStickerModel> {
        return getTextStickerApi()?.getStickerModels() ?: emptyList()
    }

    override fun getMarginParams(): ViewGroup.MarginLayoutParams {
        return editPreviewApi.getPreviewMarginParams()
    }

    /**
     * Null when the editor live data holds no value.
     */
    override fun getSceneModel(): EditorState? {
        return editPreviewApi.getEditorLiveData().value
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. use closes both streams, and an
     * IOException propagates to addImage's catch.
     */
    private fun FileDescriptor.copyToFile(
        path: String,
    ) {
        val inChannel = SafeFileInputStream(this)
        inChannel.use { ins ->
            FileOutput(path).use { outs ->
                val buffer = ByteArray(4096)
                var len: Int
                while (true) {
                    len = ins.read(buffer)
                    if (len == -1) break
                    outs.write(buffer, 0, len)
                }
                outs.flush()
            }
        }
    }
}
