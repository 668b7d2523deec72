package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lambda.ObjectLambda
import app.lambda.ObserverLambda
import app.ui.click.PublishClickListener
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.IVideoLengthChecker
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS226S0300000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

class EditTitleBarScene(override val diContainer: DiContainer) :
    Scene(), DiContainerOwner {

    lateinit var rootLayout: ConstraintLayout
    val editToolbarApi: BottomBarContract by DiProvider.provideProperty(diContainer, BottomBarContract::class.java, null)
    val editorProApi: EditorPageContract? by DiProvider.provideService(diContainer, EditorPageContract::class.java, null)
    val changeAvatarComponent: ApiComponent4? by DiProvider.provideService(diContainer, ApiComponent4::class.java, null)
    val model: VideoPublishEditModel by DiProvider.provideProperty(diContainer, VideoPublishEditModel::class.java, null)
    val editStickerScene: TextStickerController2? by DiProvider.provideService(diContainer, TextStickerController2::class.java, null)
    val editExitApi: ClipState? by DiProvider.provideService(diContainer, ClipState::class.java, null)
    val aiLivePhotoApi: AILivePhotoApi? by DiProvider.provideService(diContainer, AILivePhotoApi::class.java, null)
    lateinit var titleTextView: TextView
    var hasStarted: Boolean = false
    lateinit var titleImageView: ImageView
    val viewModel: EditPreviewApi2 by lazyViewModel(EditPreviewApi2::class.java)
    var stateHolder: MixMaterialPresenter? = null
    val lazyDraftTitle = LazyFactory2.createLazy(AwS542S0100000_15(this, 754))
    val lazyEffectService = LazyFactory2.createLazy(AFwS191S0000000_15.`get$arr$`(297))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutPreloader =
            ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java)
        rootLayout = layoutPreloader.loadLayoutFiles(
            "scene_edit_titlebar",
            sceneContext,
            inflater,
            R.layout.etl,
            container,
            false
        ) as ConstraintLayout
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleImageView = requireViewById(R.id.bdt) as ImageView

        if (PublishEditHelper3.isTextCreation(model)
            && !model.isFromCrash && !model.mIsFromDraft && !VideoEditPageUtils.isLiveEventStory(
                model
            )
        ) {
            ViewUtils5.setVisibility(8, titleImageView)
        }
        if (model.mDraftToEditFrom == 7 || model.mDraftToEditFrom == 8) {
            titleImageView.setImageResource(R.drawable.byv)
        } else if (
            PublishEligibility.isPublishBlocked(model)
            || PublishEligibility.isPublishPending(model)
            || model.isDirectToPublishByNewExp
        ) {
            titleImageView.setImageResource(R.drawable.bys)
        } else {
            if (model.mIsFromDraft && (model.origin == 0 || model.recordMode == 1)) {
                titleImageView.setImageResource(R.drawable.byv)
            } else {
                titleImageView.setImageResource(R.drawable.bys)
            }
        }
        if (SaveDraftExitGate.isFlagEnabled()) {
            titleImageView.setImageResource(R.drawable.bys)
        }

        ViewUtils5.bindClick(titleImageView, PublishClickListener(this, 34))
        titleTextView = requireViewById(R.id.yih) as TextView
        ViewUtils5.bindClickSecondary(titleTextView, PublishClickListener(this, 35))

        ImageSizeHelper.cachedWidth?.let { updateTopMargin(it) }

        editToolbarApi.observeVisible(this, AwS577S0100000_15(this, 503))
        editToolbarApi.observeEnabled(this, AwS577S0100000_15(this, 508))
        editToolbarApi.observeTitle(this, AwS577S0100000_15(this, 511))
        editToolbarApi.observeSelected(this, AwS577S0100000_15(this, 514))
        viewModel.stateLiveData().observe(this, ObserverLambda(this, 153))
        editToolbarApi.closeEvent.observe(this, ObjectLambda(this, 157))

        val videoLengthChecker: IVideoLengthChecker =
            ServiceManager.get().getService(IVideoLengthChecker::class.java)
        videoLengthChecker.check(this.model, this.viewModel, this)
        if (DebugFlags19.isEnabled) {
            syncDraftSaveState(this)
        }
        diContainer.resolve(ComponentRegistry4::class.java, null)
            .subscribe(MixMaterialPresenter::class.java, AwS577S0100000_15(this, 500))
    }

    // Reports edit-page timing, then picks the exit path that fits the current creation flow.
    fun handleExit() {
        val draftBundle = lazyDraftTitle.value as Bundle?
        val loadTimeMs = if (draftBundle != null) {
            ElapsedTimeParser.parse(draftBundle)
        } else {
            -1L
        }


        val ffdReport = model.creativeModel.ffdEventReport
        val editFfdValue = ffdReport.editFFD - loadTimeMs
        val editUiFfdValue = ffdReport.editUiFFD - loadTimeMs
        val aigcPublish = model.creativeModel.aigcMetadataModel.isAigcEffect
        if (aigcPublish) {
            val eventDispatcher = (this.lazyEffectService.value as AigcEventDispatcher)
            val eventWrapper = EventWrapper(EventPayload(0))
            eventDispatcher.onEvent(eventWrapper)
        }

        val creationId = model.creationId
        val resolvedCreationId = CreationIdResolver.resolveCreationId(model, null)
        val enterFrom = model.enterFrom ?: ""
        val contentTypeStr = PublishEditHelper3.getContentTypeStr(model)
        val contentSourceType = PublishEditHelper3.getContentSourceType(model)
        ShootEventReporter.reportEditPageEntry(
            "tool_performance_enter_edit_page",
            creationId,
            resolvedCreationId,
            loadTimeMs,
            editFfdValue,
            editUiFfdValue,
            0,
            "exit",
            enterFrom,
            contentTypeStr,
            contentSourceType,
            false,
            false,
            false,
        )
        if (model.isEnterFromDM) {
            viewModel.requestExit(false, null)
            return
        }
        val stickerController = editStickerScene
        if (
            stickerController != null
            && stickerController.isTextEditing
        ) {
            ServiceLocator30.instance().getPublishService()
                .quitEdit(model, "quit edit")
            val sceneRouter = ServiceLocator30.instance().sceneRouter()
            sceneRouter.closeAll()
            SceneNavigationUtils.findBaseScene(this)?.finish()
            return
        }
        if (PublishEditUtils2.isTimePortalActiveForModel(model)) {
            val context = this.sceneContext
            if (context != null) {
                val title = R.string.yk7
                val onConfirm = AwS542S0100000_15(this, 755)
                val onCancel = AFwS191S0000000_15.`get$arr$`(298)
                val builder = TextSheetBuilder(context)
                DialogHelper.applySession(
                    builder,
                    AwS226S0300000_15(context, onConfirm, onCancel, 24)
                )

                builder.setMessageRes(title)
                builder.setMessage(AFwS242S0000000_15.`get$arr$`(243))
                val dialog = CoinTaskDialog(builder)
                dialog.show()
                TimePortalHelper.dialogShown = true
            }
            return
        }

        if (model.mDraftToEditFrom == 7 || model.mDraftToEditFrom == 8 || PublishEditHelper3.isFromAiPlayground(
                model
            )
        ) {
            editExitApi?.showPopup(true, "clickPopupFromEdit", "video_edit_page")
            return
        }
        val activePanel = model.aiLivePhotoModel.isActive
        if (activePanel && aiLivePhotoApi != null) {
            aiLivePhotoApi?.dismissPanel(null)
            return
        }
        if (PublishEditHelper3.isDraft(model) && ServiceLocator30.instance().featureService()
                .isFeatureOn()
        ) {
            editExitApi?.handleBack()
        } else {
            if (!model.isRetakeVideo) {
                if (!this.model.mIsFromDraft && PublishEditHelper3.isTextCreation(model)) {
                    val scene = this.editStickerScene
                    if (scene is EditStickerScene) {
                        val target = scene.activeTarget()
                        if (target != null && !target.isAvailable) {
                            TextModeTracker.track(model, "")
                            if (GridFeatureGate.isEnabled() && PublishEditHelper3.shouldCloseAllOnExit(
                                    model,
                                )
                            ) {
                                ServiceLocator30.instance().sceneRouter().closeAll()
                            }
                            val baseScene = SceneNavigationUtils.findBaseScene(this)
                            baseScene?.finish()
                            return
                        }
                    }
                }
                if (PublishEditHelper3.isFromChangeAvatar(model)
                    && (model.creativeModel.changeAvatarModel.isSingletonRecover
                            || !model.mIsFromDraft)
                ) {
                    changeAvatarComponent?.refresh()
                    return
                }
                if ((AskSaveDraftStyleGate.isEnabled() || SaveDraftExitGate.isFlagEnabled())
                    && !PublishEditUtils2.isTimePortalActiveForModel(model)
                ) {
                    val scene = editExitApi
                    if (scene != null
                        && scene.consumeClick(titleImageView)
                    ) {
                        return
                    }
                }
                viewModel.requestExit(false, null)
            }
        }
    }

    fun updateTopMargin(topMargin: Int) {
        val rootLayout = rootLayout
        val layoutParams = rootLayout.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = topMargin
            ViewUtils5.applyLayoutParams(rootLayout, layoutParams)
            if (FeatureFlags105.isTitleBarPaddingEnabled() && viewModel !is TextImageTaskApi) {
                rootLayout.setPadding(
                    rootLayout.paddingLeft,
                    0,
                    rootLayout.paddingRight,
                    rootLayout.paddingBottom,
                )

                FeatureFlags105.applyPadding(
                    rootLayout,
                    DimensionUtils2.toPixel(
                        DpConverter2.dpToPx(
                            12,
                        ),
                    ),
                    0,
                    true,
                )
            }
            if (viewModel is TextImageTaskApi) {
                rootLayout.setPadding(
                    rootLayout.paddingLeft,
                    DimensionUtils2.toPixel(DpConverter2.dpToPx(12)),
                    rootLayout.paddingRight,
                    DimensionUtils2.toPixel(DpConverter2.dpToPx(12)),
                )
                ViewUtils5.applyLayoutParams(rootLayout, layoutParams)
            }
        }
    }

    companion object {
        @JvmStatic
        fun syncDraftSaveState(scene: EditTitleBarScene) {
            scene.hasStarted = true
            if (ServiceManager.get().getService(IAVServiceProxy::class.java).storyService
                    .isAvailable
            ) {
                scene.editToolbarApi.setHighlighted(false)
                return
            }
            if (scene.model.mIsFromDraft) {
                scene.editToolbarApi.setHighlighted(false)
            }
            if (scene.model.draftFromShoot) {
                scene.editToolbarApi.setHighlighted(true)
            }
        }
    }
}
