/*
 * Drives how AI self templates are fetched and applied inside the editor. On creation, unless the
 * edit model is ultra-fast, it takes the first template id from the AI self model and collects
 * image slots from the preview's main track. It then shows a loading dialog and starts a cutsame
 * download through the template resource service, passing a TemplateApplyCallback.
 * prepareTemplateModel marks the downloaded model, hands it to the template apply service, and
 * then applies it on the main dispatcher through a lazily built TemplateApplier. Dependencies come
 * lazily from the DI container, and the getters expose them.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.interfaces.ITemplateApplyService
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AiSelfTemplateEditor(
    private val diContainer: DiContainer,
    private val sceneHost: SceneHost6,
) : BaseComponent2(), DiContainerOwner, MultiVideoHandler {

    /**
     * Required dependencies use lazyInject and optional ones use lazyInjectOrNull, so the getters
     * below return the optional ones as nullable types.
     */
    private val editModelLazy = DiProvider.lazyInject(
        diContainer = diContainer,
        clazz = VideoPublishEditModel::class.java,
        tag = null
    )

    private val editStickApiLazy = DiProvider.lazyInject(
        diContainer = diContainer,
        clazz = EditStickerApi::class.java,
        tag = null
    )

    private val editControlApiLazy = DiProvider.lazyInjectOrNull(
        diContainer = diContainer,
        clazz = AutoCutEditorView::class.java,
        tag = null
    )

    private val editUgcTemplateApiLazy = DiProvider.lazyInjectOrNull(
        diContainer = diContainer,
        clazz = NleEditorHost::class.java,
        tag = null
    )

    private val editAdapterApiLazy = DiProvider.lazyInjectOrNull(
        diContainer = diContainer,
        clazz = EditorComponentsHolder::class.java,
        tag = null
    )

    private val editPreviewApiLazy =
        DiProvider.lazyInject(diContainer, VideoPublishEditView::class.java, null)

    private val lighteningMusicApiLazy = DiProvider.lazyInjectOrNull(
        diContainer = diContainer,
        clazz = MusicEditView::class.java,
        tag = null
    )

    private val musicControllerLazy =
        DiProvider.lazyInjectOrNull(diContainer, MusicPanelContract2::class.java, null)

    val editModel by editModelLazy

    private val editStickApi by editStickApiLazy

    private val editControlApi by editControlApiLazy

    private val editUgcTemplateApi by editUgcTemplateApiLazy

    private val editAdapterApi by editAdapterApiLazy

    private val editPreviewApi by editPreviewApiLazy

    private val lighteningMusicApi by lighteningMusicApiLazy

    private val musicController by musicControllerLazy

    /**
     * The provider result is cast to ITemplateResourceService, so a provider of another type fails
     * with ClassCastException on first access rather than at construction.
     */
    private val templateResourceLazy = LazyFactory2.create {
        AigcLabelProviders.getInstance().forProvider206(
            loaderClass = TemplateResourceLoader3::class
        ) as ITemplateResourceService
    }

    /**
     * Created once when the component is constructed, and shown again before each request made
     * through loadTemplateWithImages.
     */
    private var loadingState = LoadingDialog3(ctx)

    private val templateApplyLazy = LazyFactory2.create {
        AigcLabelProviders.getInstance().forProvider206(
            loaderClass = TemplateApplyLoader2::class
        ) as ITemplateApplyService
    }

    /**
     * A fresh config is built for each request; only the template id varies, and every other
     * argument is fixed.
     */
    private fun createTemplateRequest(templateId: String): CutReportConfig =
        CutReportConfig(
            ReportInfo3("Marlow", templateId, 1),
            RestoreSourceFactory.fromValue(1),
            false,
            2,
            TemplateSceneMapper.getPair()
        )

    private fun getTemplateResourceService(): ITemplateResourceService =
        templateResourceLazy.value

    private fun loadTemplateWithImages(
        templateId: String,
        segments: List<TemplateSegment>?,
    ) {
        // A null segment list skips both the dialog and the request. An empty list still goes
        // ahead.
        if (segments == null) return
        ViewUtils5.showDialog(loadingState)
        requestTemplate(templateId, createDownloadCallback(templateId, segments))
    }


    private fun applyAiSelfImages(templateIds: List<String>?) {
        // The segments stay null when the preview state, its NLE model or its main track is
        // missing, so loadTemplateWithImages then does nothing.
        val currentState = editPreviewApi.getState().value
        val model = currentState?.let { NleModelProvider.toNleModel(it) }
        val mainTrack = model?.getMainTrack()
        val videoSegments = if (currentState == null || model == null || mainTrack == null) {
            null
        } else {
            // Only slots whose resource type is IMAGE are kept. Each becomes a TemplateSegment
            // built from the resource's LIZJ() string, or "" when absent, with fixed numeric
            // fields.
            mainTrack.LJIILLIIL()
                .filter {
                    it.LJIJJLI()?.LIZIZ()?.LJFF() == ResourceType3.IMAGE
                }
                .map { slot ->
                    TemplateSegment(
                        slot.LJIJJLI()?.LIZIZ()?.LIZJ() ?: "",
                        ResourceType3.IMAGE,
                        0L,
                        1.0f,
                        0L,
                        0L,
                        ""
                    )
                }
        }

        if (templateIds != null) {
            // Only the first id is used: ["a", "b"] requests "a", and an empty list returns
            // without requesting anything.
            val templateId = templateIds.firstOrNull() ?: return
            loadTemplateWithImages(templateId, videoSegments)
        }
    }

    /**
     * The callback keeps this editor, the id and the segments, so the download result can be tied
     * back to them.
     */
    private fun createDownloadCallback(
        templateId: String,
        segments: List<TemplateSegment>?,
    ): CutsameOptions =
        TemplateApplyCallback(this, templateId, segments)

    private fun requestTemplate(templateId: String, downloadCallback: CutsameOptions?) {
        val reportConfig = createTemplateRequest(templateId)

        getTemplateResourceService().startCutsame(
            sceneContext = sceneHost.sceneContext,
            templateId = templateId,
            type = TemplateType.UGC_TEMPLATE,
            forceDownloadEffectList = null,
            draft = null,
            from = null,
            isForCover = false,
            meta = reportConfig,
            holder = null,
            mobParams = MobParams("", "", null),
            skipDownloadVE = AiSelfFeatureFlags.isEnabled() && PublishEditHelper3.isUltraFastAiSelf(
                editModel.creativeModel
            ),
            downloadCallback = downloadCallback
        )
    }

    private fun getTemplateApplyService(): ITemplateApplyService =
        templateApplyLazy.value

    fun getSelfRef(): AiSelfTemplateEditor = this

    /**
     * Each given path becomes an IMAGE segment. An empty path list still passes the null check, so
     * the dialog is shown and the request is made.
     */
    override fun applySelectedImages(besidesImagePaths: List<String>, templateIds: List<String>?) {
        if (templateIds != null) {
            val templateId = templateIds.firstOrNull() ?: return
            val paths = besidesImagePaths.map { path ->
                TemplateSegment(
                    path,
                    ResourceType3.IMAGE,
                    0L,
                    1.0f,
                    0L,
                    0L,
                    ""
                )
            }
            loadTemplateWithImages(templateId, paths)
        }
    }

    fun getEditPreviewApi13(): VideoPublishEditView = editPreviewApi

    fun getEditAdapterApi3(): EditorComponentsHolder? = editAdapterApi

    fun getEditControlApi3(): AutoCutEditorView? = editControlApi

    fun prepareTemplateModel(
        path: String,
        cameraSegment: List<TemplateSegment>?,
        templateModel: NLETemplateModel,
    ) {
        // With the gate on, the original-sound setup is told whether any VIDEO slot in a video
        // track has a positive LJIJI(). If the tracks are null, hasVideoFile stays false. With the
        // gate off, only markTemplateNodes runs.
        if (FeatureGateEpsilon.isEnabled()) {
            var hasVideoFile = false
            // True if any video slot of a video track has a positive LJIJI() value
            templateModel.getTracks()
                ?.filter { it.LJIJ() == TrackType.VIDEO }
                ?.flatMap { it.LJIILLIIL() }
                ?.filter { slot ->
                    NLEResourceAV.LJIILJJIL(slot.LJIJJLI()?.LIZIZ())?.LJFF() == ResourceType3.VIDEO
                }
                ?.forEach { slot ->
                    val videoSegment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                    if (videoSegment != null && videoSegment.LJIJI() > 0) {
                        hasVideoFile = true
                        return@forEach
                    }
                }
            setTemplateWithOriginalSound(
                templateModel,
                TemplateType.PUGC_TEMPLATE.value,
                path,
                hasVideoFile
            )
        } else {
            markTemplateNodes(templateModel, TemplateType.PUGC_TEMPLATE.value, path)
        }
        // The service apply call runs synchronously first, with the AI_SELF scene, the PUGC type,
        // the NONE policy and three false flags.
        getTemplateApplyService().apply(
            templateModel,
            cameraSegment,
            ApplyScene.AI_SELF,
            TemplateType.PUGC_TEMPLATE,
            sceneHost.sceneContext,
            ApplyPolicy.NONE,
            false,
            false,
            false
        )
        // Launched on lifecycleScope with the main dispatcher, so applyTemplate starts after the
        // apply call above and is cancelled if the lifecycle is destroyed first.
        CoroutineLauncher6.launch(
            lifecycleScope,
            CoroutineDispatchers.mainDispatcher
        ) { getLazyHelper().applyTemplate(templateModel) }
    }

    fun getEditStickApi3(): EditStickerApi = editStickApi

    fun getEditUgcTemplateApi2(): NleEditorHost? = editUgcTemplateApi

    override fun getApiComponent(): ComponentMarker = this

    override fun getDiContainer(): DiContainer = this.diContainer

    fun getLighteningMusicApi4(): MusicEditView? = lighteningMusicApi

    fun getMusicController4(): MusicPanelContract2? = musicController

    override fun onCreate() {
        super.onCreate()
        // In the ultra-fast case nothing is requested here.
        if (!AILiveUltraFastChecker.isUltraFast(editModel)) {
            applyAiSelfImages(editModel.creativeModel.aiSelfModel.templateIds)
        }
    }

    companion object {
        /**
         * Runs once, when the class is first initialized, before any instance does its work. The
         * secondary registration passes a lambda that builds a new service each time it is
         * invoked.
         */
        init {
            AigcLabelProviders.register(
                "tiktok_ai_self",
                AiSelf40001SpecialEffectsService()
            )

            AigcLabelProviders.registerSecondaryProvider("tiktok_ai_self") {
                AiSelf40001SpecialEffectsService()
            }
        }
    }

    fun getLazyHelper(): TemplateApplier = lazyHelper.value

    /**
     * Requests the first id with no download callback and without showing the loading dialog. A
     * null or empty list does nothing.
     */
    override fun applyTemplateIds(templateIds: List<String>?) {
        if (templateIds == null) {
            return
        } else {
            val templateId = templateIds.firstOrNull()
            if (templateId != null) {
                requestTemplate(
                    templateId = templateId,
                    downloadCallback = null
                )
                return
            }
        }
    }

    /**
     * The TemplateApplier is created on first use through getLazyHelper and receives this editor.
     */
    private val lazyHelper =
        LazyFactory2.create { TemplateApplier(this) }

}
