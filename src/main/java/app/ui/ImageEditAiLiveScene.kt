/*
 * Bridges the image editing page to the AI live photo prompt and to the single-image editor. A
 * switch tap opens the prompt page when the support check passes. Otherwise it builds a bundle for
 * the previewed image and hands it to the mode switch listener; images emitted by the optional
 * result view model take that same path once onCreate has subscribed. The bundle is made by
 * rewriting the creative model held in a reused or root-scene bundle. Video and canvas state are
 * reset for a 1080 by 1920 canvas, and the image path, AIGC info and an AI live switch record are
 * written in. getTitle gives the current image path, which the blip cache check compares against.
 */
package app.ui

import android.os.Bundle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoSwitchFromImageModel
import com.ss.android.ugc.aweme.creative.model.ailive.EditSwitchStyle
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.template.MvModel
import com.ss.android.ugc.aweme.image.switchmode.payload.SidebarActionPayload
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.gamora.editor.ailive.newprompt.NewPromptPageModel
import com.ss.android.ugc.tiktok.lite.R

class ImageEditAiLiveScene(private val scene: SceneHost6, override val diContainer: DiContainer) :
    BaseComponent2(), AILiveNavigator, DiContainerOwner {

    val editModel: VideoPublishEditModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val rootScene: BaseScene3 by DiInjector.inject(diContainer, BaseScene3::class.java, null)
    private val imageEditPageData: EditSwitchState by DiInjector.inject(diContainer, EditSwitchState::class.java, null)
    private val imageModeSwitchActionApi: AISwitchModeListener by DiInjector.inject(diContainer, AISwitchModeListener::class.java, null)
    private val switchModeApi: BundleProvider by DiInjector.inject(diContainer, BundleProvider::class.java, null)
    private val editPreviewApi: PhotoModeView by DiInjector.inject(diContainer, PhotoModeView::class.java, null)
    /**
     * The toolbar and the result view model are nullable injections, and every use below
     * null-checks them.
     */
    private val editToolbarApi: EditToolbarView? by DiInjector.injectNullable(diContainer, EditToolbarView::class.java, null)
    private val handleResultComponent: PhotoModeEditViewModel? by DiInjector.injectNullable(diContainer, PhotoModeEditViewModel::class.java, null)

    override val apiComponent: ComponentMarker get() = asSceneApi()

    fun asSceneApi(): AILiveNavigator = this

    override fun onCreate() {
        super.onCreate()
        // The scene is the lifecycle owner; null emissions are ignored and other images switch
        // with no extra bundle parameters.
        handleResultComponent?.getSingleImageLiveData()?.observe(this) {
            val selectedImage = it ?: return@observe
            switchToImageEditor(selectedImage, null)
        }
    }

    override fun dispatchAction(action: AILiveAction) {
        // The action argument is not read: every dispatch shows the confirm flow with
        // SwitchImageConfirmCallback as confirm and a no-op cancel.
        showConfirm(SwitchImageConfirmCallback(this), {})
    }

    override fun getTitle(): String {
        // A missing album, list entry or source info at any step of the chain yields an empty
        // string.
        return editModel.creativeModel.imageAlbumModel
            ?.imageList
            ?.let { ListProtector.get(it, editPreviewApi.getCurrentPosition()) }
            ?.srcImageInfo
            ?.path.orEmpty()
    }

    override fun showConfirm(onConfirm: () -> Unit, onCancel: () -> Unit) {
        // When confirmation is skipped, onConfirm runs synchronously and no dialog is shown;
        // otherwise it runs from the guide dialog's callback.
        if (AILivePhotoStore.isConfirmSkipped()) {
            onConfirm()
            return
        }

        AILiveGuideDialogHelper.showGuideDialog(
            context, scene, editModel, null, "image_edit_page", R.id.ltd, { onConfirm() }, null, null
        )
    }

    fun onSwitchImageClick() {
        // The toolbar action runs before the branch, so it happens on both the prompt path and the
        // switch path.
        editToolbarApi?.performAction(1800) {}
        if (AiLiveSupportCheck.isSupported()) {
            openAiLivePrompt()
            return
        }
        // With no image at the preview position the tap does nothing further.
        val selectedImage = editPreviewApi.getCurrentPosition()
            .let { position ->
                editModel.creativeModel.imageAlbumModel?.imageList?.let { ListProtector.get(it, position) }
            }
            ?: return
        switchToImageEditor(selectedImage, null)
    }

    fun switchToImageEditor(data: SingleImageData, params: ((Bundle) -> Unit)?) {
        val imageEditActionData = SidebarActionPayload(1800)
        val bundle = buildSwitchBundle(data)
        // params runs after the bundle is fully built, so a caller can override any key
        // buildSwitchBundle wrote.
        params?.invoke(bundle)
        imageModeSwitchActionApi.onSwitchModeChanged(imageEditActionData, bundle)
    }

    private fun buildSwitchBundle(data: SingleImageData): Bundle {
        // The bundle from the switch API is preferred over the root scene's arguments, and the
        // chosen object is mutated in place. The pending flag is set before the switch is
        // requested.
        val bundle = switchModeApi.getBundle() ?: BundleUtils.requireBundle(rootScene.mArguments)
        imageEditPageData.pendingSwitchToImageEditor = true
        bundle.remove("av_et_parameter")
        // The draft flag is copied from the current edit model so the target editor keeps the same
        // draft state.
        val creativeModel = CreativeModelUtils.getCreativeModelFromBundle(bundle)
        creativeModel.draftInfoModel.isDraft =
            editModel.creativeModel.draftInfoModel.isDraft
        val nleInfoModel = creativeModel.nleInfoModel
        // The NLE data, NLE model, multi-edit record and separate switch model are all cleared on
        // the bundle's model before the canvas is rebuilt.
        nleInfoModel.nleData = null
        nleInfoModel.nleModel = null
        creativeModel.editModel.multiEditVideoStatusRecordData = null
        creativeModel.videoImageSeparateSwitchModel = null
        // This segment has an empty path and a null time range, and it is only used to build the
        // edit preview info further down.
        val editVideoSegment = EditVideoSegment(
            "",
            null as TimeRange?,
            VideoFileInfo(
                1080,
                1920,
                10000L,
                -100,
                0,
                -1,
                -1,
                -1,
                -100
            )
        )
        val canvasVideoData =
            CanvasVideoData().apply {
                canvasType = 0
            }
        // The apply blocks that follow all act on this just-assigned canvas data. They set a
        // one-entry source path list and the selected image's AIGC info. The shared model is taken
        // from the album's first image, or null if the album is empty.
        creativeModel.canvasVideoData = canvasVideoData
        creativeModel.canvasVideoData?.apply {
            sourceInfo = arrayListOf(data.srcImageInfo.path)
        }
        creativeModel.canvasVideoData?.apply {
            imageVideoSharedModel = editModel.creativeModel.imageAlbumModel?.imageList?.getOrNull(0)?.imageVideoSharedModel
        }
        creativeModel.canvasVideoData?.apply {
            aigcInfo = data.aigcInfo
        }
        creativeModel.editModel.editPreviewInfo = EditPreviewBuilder(
            1080,
            1920,
            12
        ).build(editVideoSegment)
        // The canvas width and height match the 1080 by 1920 size given to the preview builder
        // above, and the origin counts are copied from the current model.
        creativeModel.creationTypeModel.videoEditorType = 11
        creativeModel.publishModel.videoCanvasWidth = 1080
        creativeModel.publishModel.videoCanvasHeight = 1920
        creativeModel.commonMobModel.originVideoCount =
            editModel.creativeModel.commonMobModel.originVideoCount
        creativeModel.commonMobModel.originPhotoCount =
            editModel.creativeModel.commonMobModel.originPhotoCount
        creativeModel.recordData.origin = editModel.origin
        // The MV model is replaced with an empty one, and the MV fields of the upload info and the
        // live photo model are cleared with it.
        creativeModel.mvModel = MvModel(
            null, -1, null, null, null, -1, null, -1, false, null, false, null, null, false,
            false, false
        )


        creativeModel.uploadMiscInfoStruct?.apply {
            mvInfo = null
            mvThemeId = null
        }

        creativeModel.livePhotoModel = null

        // The switch record is written onto the current edit model's AI live photo model, and that
        // model is then assigned to the bundle's creative model.
        val aiPhotoModel = editModel.creativeModel.aiLivePhotoModel
        aiPhotoModel.switchFromImageModel = AILivePhotoSwitchFromImageModel(
            EditSwitchStyle.IMAGE_TO_VIDE,
            System.currentTimeMillis(),
            4
        )
        val blipData = aiPhotoModel.pageDataCache.blip
        // A cached blip for another image is cleared. For example, a blip for image A while B is
        // previewed is dropped, a blip for B is kept, and when getTitle returns an empty string
        // any blip with a non-empty path is dropped.
        if (blipData != null && blipData.path != getTitle()) { //非当前照片强斩
            AILiveLog.logInfo("AILivePhotoPromptManager", "clear blip")
            aiPhotoModel.updatePageDataCache { it.blip = null }
        }

        creativeModel.aiLivePhotoModel = aiPhotoModel

        return bundle
    }

    /**
     * 唤起aiLive 输入框
     */
    private fun openAiLivePrompt() {
        // If the session, the resolved model, its editor or the scene context is null, the prompt
        // is not opened.
        val session = editPreviewApi.getAudioController()?.getDraftSession() ?: return
        val nle = NleModelProvider.resolveEditor(session) ?: return
        val nleEditor = nle.editor ?: return
        val sceneContext = scene.sceneContext ?: return
        val bundle = Bundle()
        // The prompt page model is given the source path and an image-editor source. The subject
        // entry result and the creative model are then added to the same bundle before the scene
        // opens.
        CameraSafeParameters.numberFormat(bundle, "ai_live_new_prompt_model",
            NewPromptPageModel(
            CoverEditApiImpl.getSourcePath(
                editModel,
                nleEditor.LJIIIIZZ()
            ),
            PromptSource2.IMAGE_EDITOR
        )
        )
        FullNlePhotoEditScene.registerSubjectEntryResult(bundle, editModel)
        CreativeModelUtils.putCreativeModelIntoBundle(bundle, editModel.creativeModel)
        ApplyWebPScene.openPromptScene(sceneContext, bundle)
    }
}
