package app.ui

import Y.AObserverS202S0100000_15
import Y.ARunnableS100S0100000_15
import Y.AfS168S0100000_15
import Y.AfS7S0200100_15
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.extensions.LIZIZ
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS443S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

class PhotoTemplateScene(override val diContainer: DiContainer, private val dataManager: PhotoTemplateEditView, private val templateRepo: PhotoTemplateRepo) : BaseFragment2<PanelFactory3, PhotoTemplateSceneAction>(), DiContainerOwner, KeyEventListener, PopupContext3 {
    override fun createRouter(): PopupRequest? {
        val context = SceneUtils.getContext(this) ?: return null
        return PopupRequest(context, this, null)
    }

    private val avListenableActivityRegistry by DiProviders.provideInstance(diContainer, AVListenableActivityRegistry::class.java, null)
    private val publishModel by DiProviders.provideInstance(diContainer, VideoPublishEditModel::class.java, null)
    private val editAutoSaveDraftApi by DiProviders.provideInstanceService(diContainer, EditAutoSaveDraftApi::class.java, null)

    var pendingReset = false
    var loadingDialog: LoadingProgressHUD? = null
    private var fetchDisposable: DisposableBag? = null
    var categoryPath: String? = null
    private var applyDisposable: DisposableBag? = null
    private var cachedModel: NLEModel? = null
    var lastFastApply = false

    private val stateLiveData = MutableLiveData<EditEvent3>()
    val sessionHolder = LazyFactory2.create(AwS542S0100000_15(this, 89))
    val panelViewLazy = LazyFactory2.create(AwS542S0100000_15(this, 90))
    val templateViewModelHolder = LazyFactory2.create(AwS542S0100000_15(this, 91))

    private val picUrlCache = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(81))

    private var dialogEnabled = true

    private val emojiPanelHolder = LazyFactory2.create(AwS542S0100000_15(this, 93))

    val panelLazy = LazyFactory2.create(AwS542S0100000_15(this, 92))

    override fun getSceneId(): String {
        return "PhotoTemplateScene"
    }

    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.x2)
        return ViewUtils2.inflate(inflater, R.layout.ev7, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.let {
            it.dismiss()
            DialogReleaser.release(it)
        }
        loadingDialog = null
        fetchDisposable?.dispose()
        fetchDisposable = null
    }

    override fun onKeyDown(i: Int, event: KeyEvent): Boolean {
        if (i == KeyEvent.KEYCODE_BACK) {
            if (isVisible) {
                resetSession()
                setPanelVisible(AwS542S0100000_15(this, 97), false)
                return true
            }
        }
        return false
    }

    override fun isSwipeEnabled(): Boolean {
        return true
    }

    override fun isSceneVisible(): Boolean {
        return isVisible
    }

    init {
        stateLiveData.observe(this, AObserverS202S0100000_15((this), 6))
        avListenableActivityRegistry.onPreviewOpened(this)
    }

    fun applyTemplate(clickItemEvent: ClickItemEvent) {
        val startTime = System.currentTimeMillis()
        lastFastApply = getSessionManager().templateApplied
        // the debug tool forces the single-image baseline type onto the clicked asset
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "tt_photo_template_enable_debug_tool", true, false)
            && EmojiPanelViewHolder.debugText.isNotEmpty()
        ) {
            clickItemEvent.asset.asset?.asset_type = AssetType.PHOTO_BASELINE_SINGLE.value
        }
        val typeName = clickItemEvent.asset
        if (typeName.isSame(getTemplateViewModel().currentAsset())
            || (!getSessionManager().templateApplied && typeName.isSame(getSessionManager().originalAsset()))
        ) {
            LogHelper2.logVerbose("PhotoTemplateScene", "applyTemplate: same asset")
            return
        }
        if (dataManager.imageCount() >= 35 && typeName.generateNewImage && !getSessionManager().allowsNewImage()) {
            PopupManager.LJIJ(PopupSkipAction(this), true)
            return
        }
        if (dialogEnabled) {
            if (dataManager.shouldConfirmApply()) {
                PopupManager.LJIJ(PopupConfirmAction(this, AwS409S0200000_15(this, clickItemEvent, 14)), true)
                return
            }
        }
        val cachedModel = getTemplateViewModel().cachedModelFor(typeName)

        if (cachedModel != null) {
            LogHelper2.logVerbose("PhotoTemplateScene", "applyTemplate: fast apply")
            dataManager.updateEditState(false, false)
            getEditor()?.let { DisposableUtils.applyModel(it, cachedModel) }
            stateLiveData.setValue(TemplateAppliedEvent(typeName, false))
            getSessionManager().templateApplied = true
            PhotoTemplateReporter.reportApplyResult(
                getPublishModel5(),
                EditActionType.SUCCESS,
                EditSource.SUCCESS.value,
                "",
                System.currentTimeMillis() - startTime,
                typeName,
                getCurrentCategory(),
                true
            )
            return
        }

        LogHelper2.logInfo("PhotoTemplateScene", "applyTemplate $typeName")
        // copy of the editor's model taken before the template replaces it
        this.cachedModel = getEditor()?.let { EditorModelUtils.getModel(it) }?.let { NLEModel.dynamicCast(it.deepClone()) }

        val model = getSessionManager().workingModel()
        val timeLineLocal = CollectionUtils.firstItemOrNull((model.mainTrack ?: return).LJIILLIIL()) ?: return
        val loadingDialog = SceneUtils.getContext(this)?.let { context ->
            LoadingProgressHUD(context).apply {
                setMessage(context.getString(R.string.fro))
                setCloseIconVisible(true)
                cancelListener = PhotoTemplateApplyListener(startTime, typeName, this@PhotoTemplateScene)
            }
        }
        this.loadingDialog = loadingDialog
        loadingDialog?.setProgress(0.0f, false)
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "photo_template_loading_opt", true, false)) {
            LIZIZ(500L, ARunnableS100S0100000_15(this, 8))
        } else {
            this.loadingDialog?.let { ViewUtils2.showDialog(it) }
        }
        var frame = getEditor()?.captureFrame(DeviceUtils2.captureSize)
        if (isRatioAdaptive()) {
            frame = frame?.let { ImageProcessor.cropToRatio(it, getSessionManager().imageData?.imageRatio, null) }
        }
        getPanelViewModel().updateBackground(frame, true)

        applyDisposable = DisposableBag()

        val compositeObj = getTemplateViewModel().loadTemplate(clickItemEvent.position, typeName, timeLineLocal, model, this, AwS577S0100000_15(this, 67))
            .doOnSuccess(AfS168S0100000_15(this, 3))
            .observeOn(MainScheduler2.mainThread())
            .doOnError(PhotoTemplateFetchErrorHandler(this))
            .subscribe(AfS7S0200100_15(startTime, typeName, this, 0), AfS7S0200100_15(startTime, typeName, this, 1))

        DisposableUtils.addTo(applyDisposable, compositeObj)
    }

    fun fetchPanel(category: CategoryInfo?, updateTabs: Boolean, scrollToTop: Boolean, logicForRecord: Function0<Unit>) {
        LogHelper2.logInfo("PhotoTemplateScene", "fetchPanel: tab=${category?.category_name}")
        val spaceInfo = checkNotNull(getSessionManager().imageData)
        val imagePath = if (MixModeSettings.isMixModeBySetting()) "" else spaceInfo.photoTemplateInfo?.originalImage?.path ?: spaceInfo.srcImageInfo.path

        val dataCallback = AwS374S0200000_15(spaceInfo, this, 15)

        val panelView = getPanelViewModel()
        if (updateTabs && panelView.tabView.adapter.items.isEmpty()) {
            panelView.tabView.setData(EmptyList2.INSTANCE)
        }
        panelView.templateListView.setData(EmptyList2.INSTANCE)
        panelView.setErrorVisible(false)

        val subTabIdTypePair = if (dataManager.isCanvasMode()) {
            TemplateSceneMapper.mapScene(TemplateScene.CANVAS_PHOTO_TEMPLATE)
        } else {
            TemplateSceneMapper.mapScene(TemplateScene.PHOTO_TEMPLATE)
        }
        templateRepo.editParams = EditModeUtils.buildParams(getPublishModel5())
        if (category == null) {
            val categoryFetchDisposable = templateRepo.fetchPanelData(imagePath, categoryPath, subTabIdTypePair, updateTabs).observeOn(MainScheduler2.mainThread()).subscribe(PhotoTemplatePanelFetchCallback(this, updateTabs, scrollToTop, dataCallback, logicForRecord), AfS168S0100000_15(this, 5 - 1))
            DisposableUtils.addTo(fetchDisposable, categoryFetchDisposable)
            return
        }
        val categoryKey = category.category_key
        val path = categoryPath
        LogHelper2.logVerbose("PhotoTemplateRepo", "fetchPanelCategory from category:$categoryKey, ignoreCache:$updateTabs, path:$imagePath")
        val fetchCategoryObj = ApiSingle.fromCallable(FetchCategoryCallable(imagePath, categoryKey, path, templateRepo, updateTabs, subTabIdTypePair)).observeOn(MainScheduler2.mainThread())
            .subscribe(PhotoTemplatePanelFetchCategoryCallback(this, category, updateTabs, scrollToTop, dataCallback, logicForRecord), AfS168S0100000_15(this, 5))
        DisposableUtils.addTo(fetchDisposable, fetchCategoryObj)
    }

    fun getCurrentAsset(): PhotoTemplateAsset? {
        getTemplateViewModel().currentAsset()?.let {
            return it
        }
        if (getSessionManager().templateApplied) {
            return null
        }
        return getSessionManager().originalAsset()
    }

    fun getCurrentCategory() = getPanelViewModel().tabView.currentTab

    fun getSessionManager(): PhotoTemplateDataManager {
        return sessionHolder.value as PhotoTemplateDataManager
    }

    fun getPanelViewModel(): PhotoTemplatePanelView {
        return panelViewLazy.value as PhotoTemplatePanelView
    }

    fun getTemplateViewModel(): PhotoTemplateLoader {
        return templateViewModelHolder.value as PhotoTemplateLoader
    }

    fun getPublishModel5(): VideoPublishEditModel {
        return publishModel
    }

    fun getEditor(): EditorState3? {
        return dataManager.currentEditor()
    }

    fun resetSession() {
        LogHelper2.logVerbose("PhotoTemplateScene", "reset")
        val editor = getEditor()
        if (editor != null) {
            DisposableUtils.applyModel(editor, getSessionManager().originalModel)
        }
        if (dataManager.isCanvasMode()) {
            val editor = getEditor()
            if (editor != null) {
                editor.play()
            }
        }
        dataManager.updateEditState(true, false)
    }

    fun isRatioAdaptive(): Boolean {
        if (dataManager.isCanvasMode()) {
            return false
        }
        val source = getSessionManager().imageData
        val ratioSync = source?.editImageInfo?.ratioMode ?: -1

        if (ratioSync < 0) {
            return true
        }
        return CropCarryFlags.carryEditInfo
    }

    fun setPanelVisible(logicForRecord: Function0<Unit>, visible: Boolean) {
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "tt_photo_template_enable_debug_tool", true, false)) {
            (this@PhotoTemplateScene.emojiPanelHolder.value as EmojiPanelViewHolder).header?.let {
                ViewVisibility.setVisibleOrGone(it, visible)
            }
        }
        if (visible) {
            fetchDisposable = DisposableBag()
            dialogEnabled = dataManager.shouldConfirmApply()
            cachedModel = null
            categoryPath = null

            // start a new editing session from the editor's current image and model
            val sessionManager = getSessionManager()
            sessionManager.imageData = sessionManager.editView.currentImageData()
            val sessionEditor = sessionManager.editView.currentEditor()
            sessionManager.originalModel = if (sessionEditor != null) EditorModelUtils.getModel(sessionEditor) else null
            val sessionData = checkNotNull(sessionManager.imageData)
            val originalImage = sessionData.photoTemplateInfo?.originalImage ?: sessionData.srcImageInfo
            sessionManager.sessionImageData = sessionManager.createImageData(
                originalImage.path,
                originalImage.width,
                originalImage.height,
                sessionData,
                if (CropCarryFlags.carryEditInfo) sessionData.editImageInfo else null,
                sessionData.photoTemplateInfo?.photoTemplateAsset,
                sessionData.photoTemplateInfo?.photoTemplateTab,
                sessionData.imageVideoSharedModel
            )
            sessionManager.templateApplied = false
            LogHelper2.logInfo(
                "PhotoTemplateDataManager",
                "initSession: ${sessionManager.imageData?.srcImageInfo},\n${sessionManager.imageData?.photoTemplateInfo}"
            )

            val binding = checkNotNull(getSessionManager().imageData)
            val tab = getTemplateViewModel()
            val source = getSessionManager().sessionImageData!!
            tab.prepare(source)

            PrefetchCache.update(null)
            getPanelViewModel().updateBackground(null, false)
            getPanelViewModel().setPanelShown(true, binding, AwS443S0200000_15(logicForRecord, this, 3))

            val parentScene = mParentScene
            if (parentScene is PanelHost) {
                parentScene.show(this)
            }

            val cacheModel = picUrlCache.value as PicUrlCache
            val source2 = getSessionManager().sessionImageData!!

            val model = getPublishModel5()
            val allowUpload = model.creativeInfo
            // the source image is uploaded once; later sessions reuse the cached url
            val disposable = if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "tt_photo_template_enable_ai_template", true, false)
                && !MixModeSettings.isMixModeBySetting()
            ) {
                val srcPath = source2.srcImageInfo.path
                val filePath = cacheModel.urls[srcPath]
                if (filePath != null) {
                    LogHelper2.logVerbose("PhotoTemplatePicUploader", "upload pic to hit cache: $filePath")
                    ApiSingle.just(filePath)
                } else {
                    val preloadRequestConfig = UploadConfigFactory.create(model, false)
                    val uploadRequest: UploadRequest = ImageUploadRequest(Collections.singletonList(srcPath), allowUpload, true)
                    uploadRequest.config = preloadRequestConfig
                    val uploadTask = ImageUploader.uploadFrame(uploadRequest, true)
                    if (uploadTask != null) {
                        ObservableSingle(uploadTask.timeout(30L, TimeUnit.SECONDS).subscribeOn(MainScheduler.get()))
                            .map(PicUploadConsumerPlaceholder(source2, cacheModel, srcPath))
                    } else {
                        ApiSingle.error(RuntimeException("Null uploadFrame task"))
                    }
                }
            } else {
                LogHelper2.logVerbose("PhotoTemplatePicUploader", "skip upload pic")
                ApiSingle.just("")
            }
            val uploadResult = disposable.map(AfS168S0100000_15(this, 6)).onErrorReturn(UploadErrorFallback.INSTANCE).observeOn(MainScheduler2.mainThread())
            RxSubscribers.subscribeBy(uploadResult, RxSubscribers.DEFAULT_ERROR_HANDLER, AwS577S0100000_15(this, 66))
        } else {
            val binding2 = checkNotNull(getSessionManager().imageData)
            LogHelper2.logInfo("PhotoTemplateScene", "hidePanel")
            getPanelViewModel().setPanelShown(false, binding2, AwS443S0200000_15(logicForRecord, this, 2))
            fetchDisposable?.dispose()
            fetchDisposable = null

            applyDisposable?.dispose()
            applyDisposable = null

            loadingDialog?.let {
                it.dismiss()
                DialogReleaser.release(it)
            }
            loadingDialog = null
        }
    }
}
