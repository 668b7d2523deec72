package app.ui

import Y.ACListenerS115S0200000_15
import Y.ACallableS16S2100000_7
import Y.ACallableS59S1100000_7
import Y.AfS168S0100000_15

import android.graphics.Bitmap
import android.text.InputFilter
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForPublishPage
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ExpandTextViewModel
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue

import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AFwS330S0000000_15
import kotlin.jvm.internal.AwS105S0201000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15
import kotlin.jvm.internal.AwS82S1200000_7

class PhotoPublishPageController(
    var publishEditModel: VideoPublishEditModel,
    val scene: Scene,
    val rootView: View,
    val wiu: ActionListener9?,
    val enableCheck: (() -> Boolean)?,
    val extraItems: List<CellConfig3>?,
    val showCover: Boolean,
    val onDismiss: (() -> Unit)?
) {

    constructor(
        publishEditModel: VideoPublishEditModel,
        scene: Scene,
        rootView: View,
        itemActionListener: PhotoItemActionListener,
        enableCheck: AwS542S0100000_15
    ) : this(publishEditModel, scene, rootView, itemActionListener, enableCheck, null, true, null)

    val activity: HostActivity = scene.requireActivity() as HostActivity
    val viewGroupOverlay: ViewGroupOverlay = (rootView as ViewGroup).overlay

    val isFirstNode = FlagCheckerA.isEnabled()
    val updateTaskList = ArrayList<ImageSynthesisTask>()
    val queue = LinkedBlockingQueue<Runnable>()
    val threadPoolExecutor = LazyFactory2.createLazy(AwS542S0100000_15(this, 263))
    val disposable = DisposableBag()
    val useNewStyle = true
    val maxLength = SettingsManager2.getPrimaryProvider().getInt(31744, 50, "photo_mode_title_max_length", true)
    val scopeProvider = CoroutineScopeFactory.createDefaultScope()
    val linkTitleLengthFilter = TitleLengthFilter(this)
    val filter = TitleInputFilter.INSTANCE
    val thumbnailOperationCallback = ThumbnailOperationHandler(this)

    var initialized = false
    var containerView: ViewGroup? = null
    var photoPreviewGrid: CoverSelectView? = null
    var titleModule: ExpandedTitleModule? = null
    var dividerView: View? = null
    var titleEditText: SearchEditText? = null
    var descriptionView: CopyWritingEditText? = null
    var textCountTextView: TextView? = null
    var rootFrame: FrameLayout? = null
    var triggerView: TitleBarView4? = null
    var bottomDivider: View? = null
    var deleteContainer: LinearLayout? = null
    var coverAnimationView: DeleteAnimationView? = null
    var coverLabelView: TuxTextView? = null
    var hasCoverText: Boolean = false
    var viewsInitialized = false
    var expandTextViewModel: ExpandTextViewModel? = null
    var stateFlag = false

    fun getTitle(): String? = titleModule?.getTitleText()

    fun isEditSupported(): Boolean {
        val creativeModel = this.publishEditModel.creativeModel
        val editPostModel = creativeModel.editPostModel
        return editPostModel == null &&
            !PublishEditHelper3.isPhotoCanvasPublish(this.publishEditModel) &&
            (AutoCutFlag.isEnabled() || !this.publishEditModel.isLivePhotoEdit) ||
            TextCheckUtils.hasText(this.publishEditModel.creativeModel.text2ImageModel.text)
    }

    fun isTitleFolded(): Boolean {
        return titleModule?.isFolded() ?: false
    }

    fun handleBackPress(): Boolean {
        titleModule?.let { module ->
            if (module.canFold()) {
                module.fold()
                return true
            }

            if (module.publishTitleState != 5) {
                return false
            }
            ExpandedTitleModule.changeState(module, 1)
            return true
        }
        return false
    }

    fun initEditText() {
        if (!viewsInitialized) {
            val root = this.containerView
            val editText = if (root != null) {
                root.findViewById<CopyWritingEditText>(R.id.gg1)
            } else {
                rootView.findViewById<CopyWritingEditText>(R.id.gg1)
            }
            descriptionView = editText
            editText?.setLineSpacing(0f, 1.4f)
            descriptionView?.setFocusChangeListener(FocusChangeHandler(this, 3))
            viewsInitialized = true
        }
    }

    fun loadCoverThumbnails() {
        hasCoverText = publishEditModel.coverPublishModel?.effectTextModel?.hasCoverText
            ?: false

        val imageAlbumData = publishEditModel.imageAlbumData ?: return

        for (index in imageAlbumData.imageList.withIndex()) {
            val i = index.index
            val it = index.value
            val editImageInfo = it.editImageInfo
            // Locally edited images and images with text stickers have to be synthesized first.
            val hasCustomEffects = editImageInfo.needCompileLocalImage || it.filterInfo.needRender ||
                it.stickerInfo.stickers.any { sticker -> sticker.isTextSticker } ||
                it.stickerInfoNewEngine?.textStickerModels?.isNotEmpty() == true

            if (hasCustomEffects) {
                val executor = threadPoolExecutor.value as ExecutorService
                val creativeModel = publishEditModel.creativeModel
                val sourceFilePath = it.srcImageInfo.path
                val postEditModel = publishEditModel

                val resultPath = PublishFileHelper.getCacheFile(postEditModel, CacheDirectoryType.SYNTHESISE, TAG).path
                val fileName = buildString {
                    append(HashUtils4.hash(sourceFilePath))
                    append('_')
                    append(System.currentTimeMillis())
                    append("_cover_")
                    append(if (WebpCoverSetting.setting.value as Boolean) ".webp" else ".jpeg")
                }
                val outputFilePath = LocalFile(resultPath, fileName).getPath()
                val folderPath = ServiceLocator30.getInstance().getServiceFactory().getPathService()
                    .getWorkspacePath(publishEditModel.creativeInfo, PathType.VE_PREVIEW_WORKSPACE, "", true)
                val imageMattingInfo = publishEditModel.creativeModel.imageEditModel.map
                val renderConfig = CoverRenderConfig(null, folderPath, imageMattingInfo)

                val onSuccess = AwS105S0201000_15(this, i, it, 2)
                val onFailure = AFwS330S0000000_15.`get$arr$`(1)

                val task = ImageSynthesisTask(
                    it,
                    imageAlbumData,
                    creativeModel,
                    outputFilePath,
                    renderConfig,
                    onSuccess,
                    onFailure
                )

                updateTaskList.add(task)
                executor.submit(task)
            } else {
                val synthesizedPath = getSynthesizedPath(it)

                if (!ReEditGate.isReEditEnabled(publishEditModel) && !AutoCutFlag.isEnabled() &&
                    publishEditModel.coverPublishModel?.imageCurrentIndex == index.index
                ) {
                    generateCoverImage(
                        index = i,
                        width = it.editImageInfo.bitmapWidth,
                        height = it.editImageInfo.bitmapHeight,
                        videoCoverPath = synthesizedPath,
                    )
                } else {
                    val targetSize = photoPreviewGrid?.thumbnailImageSizeMultiple ?: 1.0f

                    photoPreviewGrid?.replaceThumbnail(
                        index = index.index,
                        imageThumbnail = ImageThumbnail(
                            path = synthesizedPath,
                            width = it.editImageInfo.bitmapWidth,
                            height = it.editImageInfo.bitmapHeight,
                            url = null,
                            originalIndex = 0,
                            thumbnailMultiple = targetSize,
                            isLivePhoto = isLivePhotoMode(it),
                            livePhotoMode = it.srcLiveInfo?.livePhotoPreviewMode ?: LivePhotoPreviewMode.STATIC,
                            isSubOnlyPreview = isSubOnlyPreview(it),
                        ),
                    )
                }
            }
        }
    }

    fun setupMentionButtons() {
        val rootView = containerView ?: return
        val mentionButton = rootView.findViewById<TuxTextView>(R.id.b15)
        val hashTagButton = rootView.findViewById<TuxTextView>(R.id.b14)
        val musicCutBtn = rootView.findViewById<TuxTextView>(R.id.a8n)
        val llAiDescButton = rootView.findViewById<TuxTextView>(R.id.fb8)
        val writeCopywritingButton = rootView.findViewById<CopywritingButton>(R.id.ahm)
        ViewExt.setVisibility(musicCutBtn, 0)

        val isNewLayout = DeviceUtils4.isNewLayout()
        val iconSize = isNewLayout.let { new ->
            val dp = DpConverter2.toDp(if (new) 16 else 14)
            DimenUtils3.toPx(dp)
        }
        val context = activity

        hashTagButton.setCompoundDrawablesRelative(
            IconDrawableFactory.createIcon(context, R.raw.icon_at, iconSize),
            null, null, null
        )
        mentionButton.setCompoundDrawablesRelative(
            IconDrawableFactory.createIcon(context, R.raw.icon_number, iconSize),
            null, null, null
        )
        musicCutBtn.setCompoundDrawablesRelative(
            IconDrawableFactory.createIcon(context, R.raw.icon_play_circle, iconSize),
            null, null, null
        )

        llAiDescButton.setCompoundDrawablesRelative(
            IconDrawableFactory.createIcon(
                context,
                if (EchoSetting.setting.value as Boolean) R.raw.icon_ai_insight else R.raw.icon_pen_star,
                iconSize
            ),
            null, null, null
        )
        llAiDescButton.setTuxFont(62)
        llAiDescButton.setBackgroundResource(R.drawable.aqe)
        if (PhotoModeAiDescGate.getAiDescMode(this.publishEditModel) > 0 || PhotoTextBannerGuide.isPhotoModeBannerEligible(this.publishEditModel)) {
            ViewExt.setVisibility(rootView.findViewById<View>(R.id.fb9), 0)
            ViewExt.setVisibility(llAiDescButton, 0)
            LayoutUtils.limitWidth(mentionButton)
            LayoutUtils.limitWidth(hashTagButton)
            LayoutUtils.limitWidth(musicCutBtn)
            val screenWidth = ScreenUtils10.getScreenWidth(rootView.context)
            val dp = DpConverter2.toDp(176)
            val pxDimen = DimenUtils3.toPx(dp)
            llAiDescButton.setMaxWidth(screenWidth - pxDimen)
        }
        writeCopywritingButton.setBackgroundResource(R.drawable.aqe)
        if (isNewLayout) {
            ViewStyleUtils.applyCircleStyle(mentionButton)
            ViewStyleUtils.applyCircleBackground(mentionButton)
            ViewStyleUtils.applyCircleStyle(hashTagButton)
            ViewStyleUtils.applyCircleBackground(hashTagButton)
            ViewStyleUtils.applyCircleStyle(musicCutBtn)
            ViewStyleUtils.applyCircleBackground(musicCutBtn)
            ViewStyleUtils.applyCircleStyle(llAiDescButton)
            ViewStyleUtils.applyCircleBackground(llAiDescButton)
            ViewStyleUtils.applyStyle(writeCopywritingButton)
        }

        if (AiCreateQuotaGate.isQuotaAvailable(this.publishEditModel)) {
            mentionButton.setTuxFont(51)
            hashTagButton.setTuxFont(51)
            musicCutBtn.setTuxFont(51)
            llAiDescButton.setTuxFont(51)
            writeCopywritingButton.setTuxFont(51)
            LayoutUtils.limitWidth(mentionButton)
            LayoutUtils.limitWidth(hashTagButton)
            LayoutUtils.limitWidth(musicCutBtn)
            val buttonTextSetting = ConfigSetting64.setting
            if ((buttonTextSetting.value as Number).toInt() == 1) {
                applyTextButtonStyle(writeCopywritingButton)
            }

            val aiRewriteRepo = AiRewriteKeva.aiRewriteRepo
            val key = "has_shown_button_text_ai_rewrite"
            val buttonTextNotShown = aiRewriteRepo.getBoolean(key, false).not()
            if (buttonTextNotShown) {
                LayoutUtils.limitWidth(llAiDescButton)
                aiRewriteRepo.storeBoolean(key, true)
                if ((buttonTextSetting.value as Number).toInt() == 2) {
                    applyTextButtonStyle(writeCopywritingButton)
                }
            } else {
                LayoutUtils.limitWidth(writeCopywritingButton)
            }
            ViewExt.setVisibility(writeCopywritingButton, 0)
            val screenWidth = ScreenUtils10.getScreenWidth(rootView.context)
            writeCopywritingButton.setMaxWidth(screenWidth - DimenUtils3.toPx(DpConverter2.toDp(176)))
        }

        if (this.useNewStyle) {
            RtlUtils4.setPadding(
                view = mentionButton,
                right = DimenUtils3.toPx(DpConverter2.toDp(8))
            )
            RtlUtils4.setPadding(
                view = hashTagButton,
                right = DimenUtils3.toPx(DpConverter2.toDp(8))
            )
        }
        val dp88Px = ScreenUtils10.dpToFloatPx(88.0f, rootView.context).toInt()
        val maxButtonWidth = (ScreenUtils10.getScreenWidth(rootView.context) - dp88Px) / 3
        musicCutBtn.setMaxWidth(maxButtonWidth)
        mentionButton.setMaxWidth(maxButtonWidth)
        hashTagButton.setMaxWidth(maxButtonWidth)

        val iAVPublishPageUIRefactorService = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
        val enableLargeMentionAndHashTagBtn = iAVPublishPageUIRefactorService?.enableLargeMentionAndHashTagBtn() == true
            && !isNewLayout
            && !AiCreateQuotaGate.isQuotaAvailable(this.publishEditModel)
        if (enableLargeMentionAndHashTagBtn) {
            setViewHeight(-1f, 32f, mentionButton)
            setViewHeight(-1f, 32f, hashTagButton)
            setViewHeight(-1f, 32f, musicCutBtn)
            setViewHeight(-1f, 32f, llAiDescButton)
            setViewHeight(-1f, 32f, writeCopywritingButton)

            mentionButton.setTuxFont(52)
            hashTagButton.setTuxFont(52)
            musicCutBtn.setTuxFont(52)
            llAiDescButton.setTuxFont(52)
            writeCopywritingButton.setTuxFont(52)

            mentionButton.setBackgroundResource(R.drawable.aq0)
            hashTagButton.setBackgroundResource(R.drawable.aq0)
            musicCutBtn.setBackgroundResource(R.drawable.aq0)
            llAiDescButton.setBackgroundResource(R.drawable.aq0)
            writeCopywritingButton.setBackgroundResource(R.drawable.aq0)
        }
    }

    fun saveSynthesizedImages() {
        if (!FeatureGate.isEnabled()) return
        val model = this.publishEditModel.imageAlbumData ?: return
        val model2 = model.imageList ?: return
        val imageSource = model2.firstOrNull() ?: return
        val synthesizedPath = this.getSynthesizedPath(imageSource)
        if (!FileUtils5.isValidPath(synthesizedPath) || synthesizedPath == null) return
        val postEditModel2 = this.publishEditModel
        CoverSaver.saveCover(postEditModel2, synthesizedPath, null, AFwS230S0000000_8.`get$arr$`(448))
    }

    fun publishPhotoCover() {
        val creativeModel = this.publishEditModel.creativeModel
        val editPostModel = creativeModel.editPostModel
        val photoModeImageUrlList = editPostModel?.imageList

        val imageAlbumData = this.publishEditModel.imageAlbumData
        if (imageAlbumData?.imageList == null) return

        val thumbnailList = imageAlbumData.imageList
            .mapIndexed { index, source ->
                val photoModeImageUrlModel = photoModeImageUrlList?.getOrNull(index)
                ImageThumbnail(
                    path = source.getSynthesisPathAsPossible(),
                    width = source.editImageInfo.bitmapWidth,
                    height = source.editImageInfo.bitmapHeight,
                    url = photoModeImageUrlModel?.thumbnail,
                    originalIndex = 0,
                    thumbnailMultiple = 0.0f,
                    isLivePhoto = isLivePhotoMode(source),
                    livePhotoMode = source.srcLiveInfo?.livePhotoPreviewMode ?: LivePhotoPreviewMode.STATIC,
                    isSubOnlyPreview = isSubOnlyPreview(source),
                )
            }.let { ArrayList(it) }

        this.photoPreviewGrid?.setThumbnails(thumbnailList, this.isEditSupported())

        val currentIndex = this.publishEditModel.coverPublishModel?.imageCurrentIndex ?: 0
        val coverPath = this.publishEditModel.imageAlbumData
            ?.imageList
            ?.getOrNull(currentIndex)
            ?.getSynthesisPathAsPossible() ?: return

        val workSpacePath = ServiceLocator30.getInstance().getServiceFactory().getPathAdapter()
            .resolveCreativePath(this.publishEditModel.creativeInfo)
        val isCoverTextEnabled = this.publishEditModel.coverPublishModel
            ?.effectTextModel?.hasCoverText == true

        if (isCoverTextEnabled) {
            TaskExecutor9.callAsync(ACallableS59S1100000_7(this, coverPath, 2))
                .continueWith(CoverContinuation(this, workSpacePath, 1), TaskExecutor9.mainExecutor, null)
                .continueWith(CoverIndexContinuation(this, currentIndex, workSpacePath), TaskExecutor9.ioExecutor, null)
            return
        }

        TaskExecutor9.callAsync(ACallableS16S2100000_7(this, coverPath, workSpacePath, 0))
            .then(CoverContinuation(this, workSpacePath, 0))
    }

    fun initViews(view: View) {
        val sourceType = if (this.scene is EditPostPageScene) {
            "edit_post_page"
        } else {
            "video_post_page"
        }
        val model = this.publishEditModel
        val publishService: IAVPublishService = PublishEditUtils.publishService
        if (!PublishEditHelper3.isPhotoCreationMode(model)) {
            return
        }
        PublishLogger.info(
            "Enter to Publish Page creationId = ${this.publishEditModel.creationId} sourceType = $sourceType imagelist = ${this.publishEditModel.imageAlbumData?.imageList?.size}"
        )
        if (!scene.mViewDestroyed) {
            expandTextViewModel = SceneViewModelProviders.of(scene).get(ExpandTextViewModel::class.java)
        }
        val headerGroup = view.findViewById<ViewGroup>(R.id.gao)
        ViewExt.moveToGroup(view.findViewById<View>(R.id.video_header_layout), headerGroup)
        if (this.useNewStyle) {
            val spacer = view.findViewById<View>(R.id.g_w)
            if (spacer != null) {
                spacer.layoutParams.height = DimenUtils3.toPx(DpConverter2.toDp(2))
            }
        }

        // The image header is either taken from the layout preload service or inflated from its stub.
        val imageHeader: ViewGroup?
        if (HeaderPreloadSetting.getMode() == 3) {
            val preloaded = ServiceManager.get().getService(ILayoutPreloadServiceForPublishPage::class.java)
                .loadOtherLayoutFiles(
                    "image_header_stub_exp_opt", scene.sceneContext,
                    ViewExt.getLayoutInflater(scene.sceneContext), R.layout.sd, view as ViewGroup, false
                ) as ViewGroup?
            if (preloaded != null) {
                try {
                    val stub = view.findViewById<ViewStub>(R.id.jzi)
                    if (stub != null) {
                        ViewStubUtils.replace(stub, preloaded)
                    }
                } catch (e: IllegalStateException) {
                }
            }
            imageHeader = preloaded
        } else {
            imageHeader = view.findViewById<ViewStub>(R.id.jzi).inflate() as ViewGroup
        }
        containerView = imageHeader
        photoPreviewGrid = imageHeader?.findViewById(R.id.k2g)
        val photoModeImageUrlList = this.publishEditModel.creativeModel.editPostModel?.imageList

        val grid = photoPreviewGrid
        if (grid != null) {
            grid.setRootActivity(scene.mActivity)
            val thumbnails = this.publishEditModel.imageAlbumData?.imageList
                ?.mapIndexed { index, source ->
                    val photoModeImageUrlModel = photoModeImageUrlList?.getOrNull(index)
                    ImageThumbnail(
                        path = getSynthesizedPath(source),
                        width = source.editImageInfo.bitmapWidth,
                        height = source.editImageInfo.bitmapHeight,
                        url = photoModeImageUrlModel?.thumbnail,
                        originalIndex = 0,
                        thumbnailMultiple = 0.0f,
                        isLivePhoto = isLivePhotoMode(source),
                        livePhotoMode = getPreviewMode(source),
                        isSubOnlyPreview = isSubOnlyPreview(source),
                    )
                } ?: emptyList()
            grid.setThumbnails(thumbnails, this.isEditSupported())
            PhotoPublishTracker.onEnter(this.publishEditModel)
            val keyboardListener: SoftKeyBoardListener = SoftKeyBoardListenerFactory.create(activity)
            keyboardListener.setOnSoftKeyBoardChangeListener(grid.getOnSoftKeyBoardChangeListener())
            grid.setKeyBoardMonitor(keyboardListener)
            val isNewPost = this.publishEditModel.creativeModel.editPostModel == null
            if (!ReEditGate.isReEditEnabled(this.publishEditModel)) {
                if (isNewPost) {
                    if (!grid.isCustomDragEnabled) {
                        grid.defaultTouchHelper.attachTo(grid.thumbnailList)
                    } else {
                        grid.customTouchHelper.attachTo(grid.thumbnailList)
                    }
                }
            } else {
                grid.customTouchHelper.attachTo(grid.thumbnailList)
            }
            grid.thumbnailList.setClipChildren(false)
            grid.setOnItemClickListener(wiu)
            grid.setOnChooseCoverBtnClickListener(ACListenerS115S0200000_15(this, photoModeImageUrlList, 11))
            grid.setOnItemSwapListener(ItemSwapHandler(grid, this))
            grid.setOnScrollEndListener(AwS577S0100000_15(this, 221))
            grid.setOnItemDeleteListener(ItemDeleteHandler(this))
            grid.setCoverIndicator(this.publishEditModel.coverPublishModel?.imageCurrentIndex ?: 0)
            grid.setPublishEditModel(this.publishEditModel)
            val coverShown = this.showCover
            val reEditEnabled = ReEditGate.isReEditEnabled(this.publishEditModel)
            grid.showCover = coverShown
            grid.isReEdit = reEditEnabled
        }

        val container = containerView
        if (container != null) {
            val module = ExpandedTitleModule(scene, this.publishEditModel, container, rootView)
            titleModule = module
            photoPreviewGrid?.setOnItemCountChangeListener(module)
        }

        val divider = containerView?.findViewById<View>(R.id.xaq)
        if (divider != null) {
            RtlUtils4.setPadding(
                view = divider,
                top = DimenUtils3.toPx(DpConverter2.toDp(8)),
                bottom = DimenUtils3.toPx(DpConverter2.toDp(12))
            )
            val background = containerView?.findViewById<View>(R.id.fn4)
            if (background != null) {
                ViewExt.applyVisibility(0, background)
                if (this.useNewStyle) {
                    background.context?.let { ctx ->
                        ThemeAttrResolver2.resolveColor(R.attr.zb, ctx)?.let { color ->
                            background.setBackgroundColor(color)
                        }
                    }
                }
            }
        }
        dividerView = divider

        val titleEdit = containerView?.findViewById<SearchEditText>(R.id.gg5)
        if (titleEdit != null) {
            if (this.useNewStyle) {
                titleEdit.setTuxFont(43)
                titleEdit.context?.let { ctx ->
                    ThemeAttrResolver2.resolveColor(R.attr.a0z, ctx)?.let { color ->
                        titleEdit.setHintTextColor(color)
                    }
                }
            }
            val titleOptimizeEnabled = SettingsManager2.getPrimaryProvider()
                .getInt(31744, 0, "optimize_photo_mode_post_page_title", true) > 0
            var hintRes = R.string.mld
            if (titleOptimizeEnabled) {
                val titleOptimizeMode = SettingsManager2.getPrimaryProvider()
                    .getInt(31744, 0, "optimize_photo_mode_post_page_title", true)
                if (titleOptimizeMode == 1) {
                    hintRes = R.string.mlr
                } else if (titleOptimizeMode == 2) {
                    hintRes = R.string.mls
                }
                titleEdit.setHint(hintRes)
            } else {
                titleEdit.setHint(R.string.mld)
            }
        }
        titleEditText = titleEdit

        textCountTextView = containerView?.findViewById(R.id.xah)
        updateTextCountLabel(this.publishEditModel.heading?.length ?: 0)
        if ((isFirstNode && !this.publishEditModel.heading.isNullOrBlank()) ||
            (HeadingDisplayGate.isEnabled() && !this.publishEditModel.heading.isNullOrBlank())
        ) {
            dividerView?.let { ViewExt.applyVisibility(0, it) }
            textCountTextView?.let { ViewExt.updateVisibility(it, 4) }
            titleEditText?.setText(this.publishEditModel.heading)
        }
        titleEditText?.setOnFocusChangeListener(FocusChangeHandler(this, 2))
        titleEditText?.addTextChangedListener(TextChangeHandler(this, 4))
        titleEditText?.filters = arrayOf<InputFilter>(linkTitleLengthFilter, filter)
        val actionModeCallback = TitleActionModeCallback(this)
        titleEditText?.customSelectionActionModeCallback = actionModeCallback
        titleEditText?.customInsertionActionModeCallback = actionModeCallback

        triggerView = rootView.findViewById(R.id.tby)
        bottomDivider = rootView.findViewById(R.id.ngl)
        rootView.findViewById<View>(R.id.xa1)
        rootFrame = rootView.findViewById(R.id.xje)
        rootView.findViewById<View>(R.id.rt1)
        photoPreviewGrid?.setThumbnailOperationCallback(thumbnailOperationCallback)

        val deleteStub = rootView.findViewById<ViewStub>(R.id.f9t)
        val deleteArea: View?
        val deleteLayout: LinearLayout?
        if (deleteStub != null) {
            deleteArea = deleteStub.inflate()
            deleteLayout = deleteArea?.findViewById(R.id.f9o)
        } else {
            deleteArea = null
            deleteLayout = null
        }
        deleteContainer = deleteLayout
        coverAnimationView = deleteArea?.findViewById(R.id.xu1)
        coverLabelView = deleteArea?.findViewById(R.id.f_1)
        setCoverSelected(false, true)
        photoPreviewGrid?.setDeleteContainer(deleteContainer)
        rootView.findViewById<PublishScrollLayout>(R.id.rsg).customScrollEnabled = true
        containerView?.setOnTouchListener(HeaderTouchListener.INSTANCE)

        if (photoModeImageUrlList == null) {
            if (PublishEditHelper3.isPhotoCanvasPublish(this.publishEditModel)) {
                val canvasModel = this.publishEditModel
                if (!TextCheckUtils.hasText(CoverSaver.getCoverSavePath(canvasModel, canvasModel.videoCoverPath))) {
                    loadCoverThumbnails()
                }
            } else {
                loadCoverThumbnails()
            }
        }

        if (PhotoEditEventGate.isEnabled()) {
            val primarySubscription = PhotoEditEvents.primaryEvents
                .subscribeOn(BackgroundSchedulers.get())
                .observeOn(UiSchedulers.get())
                .subscribe(AfS168S0100000_15(this, 35))
            DisposableUtils.add(disposable, primarySubscription)
            val secondarySubscription = PhotoEditEvents.secondaryEvents
                .subscribeOn(BackgroundSchedulers.get())
                .observeOn(UiSchedulers.get())
                .subscribe(AfS168S0100000_15(this, 34))
            DisposableUtils.add(disposable, secondarySubscription)
        }
        initialized = true
    }

    fun updateTitleLength(len: Int) {
        expandTextViewModel?.titleLength?.value = len
    }

    fun generateCoverImage(index: Int, width: Int, height: Int, videoCoverPath: String?) {
        val coverSourceType = PublishEditUtils.getCoverSourceType(this.publishEditModel)
        val isReEditModeAndCoverEnabled = PublishEditUtils.isCoverEnabled(this.publishEditModel) &&
            PublishEditHelper3.isPhotoCreationMode(this.publishEditModel)
        val isCoverTextEnabled = this.publishEditModel.coverPublishModel?.effectTextModel?.hasCoverText == true

        if (isCoverTextEnabled) {
            val coverPath = videoCoverPath
            val hasData = isReEditModeAndCoverEnabled

            TaskExecutor9.callAsync(CoverBitmapLoader(coverPath, width, height, hasData, coverSourceType, this))
                .continueWith(SwitchSubmit(this, 10), TaskExecutor9.ioExecutor, null)
            return
        }

        if (isReEditModeAndCoverEnabled) {
            val result = ResultHolder<Any?>()
            CoroutineLauncher6.launch(
                scopeProvider,
                block = ImageCoverTextUpdateCoroutine(this, coverSourceType, null, result)
            )
        } else {
            val payload = this.publishEditModel.imageAlbumData?.imageList?.getOrNull(index)
            val size = photoPreviewGrid?.thumbnailImageSizeMultiple ?: 1.0f
            photoPreviewGrid?.replaceThumbnail(
                index = index,
                imageThumbnail = ImageThumbnail(
                    path = videoCoverPath,
                    width = width,
                    height = height,
                    url = null,
                    originalIndex = 0,
                    thumbnailMultiple = size,
                    isLivePhoto = payload?.let { isLivePhotoMode(it) } ?: false,
                    livePhotoMode = payload?.let { getPreviewMode(it) } ?: LivePhotoPreviewMode.STATIC,
                    isSubOnlyPreview = isSubOnlyPreview(payload),
                )
            )
        }

        val path = ServiceLocator30.getInstance().getServiceFactory().getPathAdapter()
            .resolveCreativePath(this.publishEditModel.creativeInfo)
        TaskExecutor9.callAsync(ACallableS16S2100000_7(this, videoCoverPath, path, 1))
            .then(CoverContinuation(this, path, 2))
    }

    fun updateTextCountLabel(len: Int) {
        if (this.useNewStyle) {
            if (TextEmptyUtils.isRtl(this.activity)) {
                val text = ServiceLocator30.appContext.resources.getString(R.string.mlc, maxLength, len)
                val ss = SpannableString(text)
                if (len > maxLength) {
                    val red = ForegroundColorSpan(ThemeUtils.getColor(R.attr.z2, this.activity))
                    val start = ss.indexOf("/") + 1
                    val end = ss.length
                    runCatching { ss.setSpan(red, start, end, 18) }
                }
                this.textCountTextView?.text = ss
            } else {
                val text = ServiceLocator30.appContext.resources.getString(R.string.mlc, len, maxLength)
                val ss = SpannableString(text)
                if (len > maxLength) {
                    val red = ForegroundColorSpan(ThemeUtils.getColor(R.attr.z2, this.activity))
                    val end = ss.indexOf("/")
                    runCatching { ss.setSpan(red, 0, end, 18) }
                }
                this.textCountTextView?.text = ss
            }
        } else {
            this.textCountTextView?.text = ServiceLocator30.appContext.resources.getString(R.string.mle, maxLength - len)
        }
    }

    fun setCoverSelected(isSelected: Boolean, skipAnimation: Boolean) {
        val sceneContext = this.scene.sceneContext
        val colorRes = if (isSelected) R.attr.z2 else R.attr.zc
        val bgColor = if (sceneContext != null) {
            ThemeAttrResolver2.resolveColor(colorRes, sceneContext) ?: 0
        } else {
            0
        }
        deleteContainer?.setBackgroundColor(bgColor)

        val textColorRes = if (isSelected) R.attr.zy else R.attr.a0v

        coverLabelView?.setTextColorRes(textColorRes)
        this.scene.sceneContext?.let { context ->
            ThemeAttrResolver2.resolveColor(textColorRes, context)?.let { color ->
                val cb = AnimationValueCallback(ColorValueCallback(color))
                coverAnimationView?.addValueCallback(AnimationKeyPath("**"), AnimationProperty.COLOR_FILTER, cb)
            }
        }

        if (skipAnimation) {
            return
        }
        if (isSelected) {
            coverAnimationView?.setMinAndMaxProgress(0f, 0.44615385f)
            coverAnimationView?.playAnimation()
        } else {
            coverAnimationView?.setMinAndMaxProgress(0f, 0f)
        }
    }

    fun notifyImageChanged(index: Int, total: Int) {
        titleModule?.updateTextCount(index, total)
        expandTextViewModel?.includeCoverPicture?.value = true
    }

    fun updateCoverBitmap(
        newModel: VideoPublishEditModel,
        bitmap: Bitmap?,
        updateTitle: Boolean,
        changeIndex: Boolean
    ) {
        if (bitmap == null) return
        val grid = photoPreviewGrid ?: return
        val oldCover = grid.getCurrentCoverIndex()
        val newCover = newModel.getCoverPublishModel()?.imageCurrentIndex ?: 0

        // Update currently displayed thumbnail path for the old cover.
        if (oldCover != newCover) {
            val imageList = this.publishEditModel.getImageAlbumData()?.imageList
            if (imageList != null) {
                val source = ListProtector.get(imageList, oldCover)
                if (source != null) {
                    val path = this.getSynthesizedPath(source)
                    photoPreviewGrid?.replaceThumbnail(
                        index = oldCover,
                        imageThumbnail = ImageThumbnail(
                            path = path,
                            width = source.editImageInfo.bitmapWidth,
                            height = source.editImageInfo.bitmapHeight,
                            url = null,
                            originalIndex = 0,
                            thumbnailMultiple = photoPreviewGrid?.thumbnailImageSizeMultiple ?: 1.0f,
                            isLivePhoto = isLivePhotoMode(source),
                            livePhotoMode = getPreviewMode(source),
                            isSubOnlyPreview = isSubOnlyPreview(source),
                        )
                    )
                    photoPreviewGrid?.setCoverIndicator(newCover)
                }
            }
        }

        // Move the cover image to the front of the image list.
        val finalCoverIndex = if (changeIndex && newCover != 0) {
            photoPreviewGrid?.scrollToCover(newCover)
            val albumData = newModel.getImageAlbumData() ?: return
            val list = albumData.getImageList()?.let { ArrayList(it) } ?: return
            ListProtector.add(list, 0, ListProtector.remove(list, newCover))
            val imageAlbumData = newModel.getImageAlbumData()
            if (imageAlbumData != null) {
                imageAlbumData.setImageList(list)
            }
            newModel.getCoverPublishModel()?.imageCurrentIndex = 0
            0
        } else {
            newCover
        }

        this.publishEditModel = newModel
        this.expandTextViewModel?.descriptionSubject?.onNext(newModel)

        val shouldProcess = this.hasCoverText ||
            (this.publishEditModel.coverPublishModel?.effectTextModel?.hasCoverText == true)

        val savePath = CoverSaver.getCoverSavePath(newModel, newModel.getVideoCoverPath())
        if (savePath != null && (shouldProcess || updateTitle)) {
            val workSpacePath = ServiceLocator30.getInstance().getServiceFactory().getPathAdapter()
                .resolveCreativePath(this.publishEditModel.creativeInfo)
            CoroutineLauncher6.launch(
                CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher),
                block = CoverBitmapUpdateCoroutine(oldCover, finalCoverIndex, bitmap, newModel, this, workSpacePath, null)
            )
        }

        this.hasCoverText = this.publishEditModel.coverPublishModel?.effectTextModel?.hasCoverText == true
    }

    fun launchPublish(
        pageType: String,
        asImage: Boolean = true,
        pendingIntent: Function1<*, *> = AFwS242S0000000_15.`get$arr$`(312)
    ) {
        val sourceType = if (this.scene is EditPostPageScene) {
            "edit_post_page"
        } else {
            "video_post_page"
        }

        DescStickerHelper.startPublish(this.publishEditModel, pageType, asImage, sourceType, AwS82S1200000_7(pendingIntent, this, sourceType, 8))
    }

    companion object {

        private const val TAG = "image_mode_synthesis"

        @JvmStatic
        fun setViewHeight(x: Float, y: Float, viewToUpdate: View) {
            viewToUpdate.context?.let { context ->
                val lp = viewToUpdate.layoutParams
                lp.height = ScreenUtils10.dpToFloatPx(32.0f, context).toInt()
                ViewExt.applyLayoutParams(viewToUpdate, lp)
            }
        }

        @JvmStatic
        fun getPreviewMode(imageSource: SingleImageData): LivePhotoPreviewMode {
            return imageSource.srcLiveInfo?.livePhotoPreviewMode ?: LivePhotoPreviewMode.STATIC
        }

        @JvmStatic
        fun isLivePhotoMode(imageSource: SingleImageData): Boolean {
            if (SettingHolder5d.isEnabled()) {
                return listOf(LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP)
                    .contains(imageSource.srcLiveInfo?.livePhotoPreviewMode)
            } else {
                return imageSource.srcLiveInfo?.livePhotoPreviewMode == LivePhotoPreviewMode.LIVE_PHOTO
            }
        }

        @JvmStatic
        fun isSubOnlyPreview(imageSource: SingleImageData?): Boolean {
            return imageSource?.subOnlyPhotoPreviewInfo?.isPreview == true
        }

        @JvmStatic
        fun applyTextButtonStyle(en: CopywritingButton) {
            val cornerRadius = if (DeviceUtils4.isNewLayout()) 6 else 8
            en.setIconTintColorRes(R.attr.a13)
            en.background = GradientDrawableBuilder().apply {
                this.cornerRadius = DpConverter2.toDp(cornerRadius)
                fillColorRes = R.attr.zl
            }.build(en.context)
        }
    }

    fun getSynthesizedPath(source: SingleImageData): String? {
        val isEnable = ReEditGate.isReEditEnabled(publishEditModel)
        return if (isEnable) {
            sequenceOf(
                source.synthesisData?.path,
                source.editImageInfo.tempSynthesisPath,
                source.srcImageInfo.path
            ).firstNotNullOfOrNull { path ->
                path.takeUnless { it.isNullOrBlank() }
            } ?: ""
        } else {
            source.synthesisData?.path
                ?: source.editImageInfo.tempSynthesisPath
                ?: source.srcImageInfo.path
        }
    }

}
