package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.image.switchmode.payload.AutoCutImageLoadResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS133S0101000_32
import kotlin.jvm.internal.AwS43S0010000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32
import ui.slot.UISlotComponent

class AutoCutImagePreviewScene(
    val serviceLocator: DiContainer,
    val sceneHost: SceneHost,
) : UISlotComponent<
        AutoCutImagePreviewApi,
        PublishPhotoFragment,
        AutoCutImagePreviewSceneStates,
        AutoCutImagePreviewSceneActions
        >(sceneHost), AutoCutImagePreviewApi {

    val loadResultListener: AutoCutImageLoadListener? = serviceLocator.getService(
        null,
        AutoCutImageLoadListener::class.java
    )
    val imageEditor: MixEditingView? = serviceLocator.getService(null, MixEditingView::class.java)
    private val editPreviewApi: EditPreviewApi? by ServiceDelegate(
        serviceLocator.getProvider(
            null,
            EditPreviewApi::class.java
        ),
        EditPreviewApi::class.java
    )
    val model: VideoPublishEditModel by DiProvider.provide(
        serviceLocator,
        VideoPublishEditModel::class.java,
        null
    )

    val sceneStateProvider: Function0<AutoCutImagePreviewSceneStates> = AwS559S0100000_32(this, 193)
    val sceneActionsProvider: Function0<AutoCutImagePreviewSceneActions> = AwS559S0100000_32(this, 194)

    override fun getSceneState(): Function0<AutoCutImagePreviewSceneStates> {
        return this.sceneStateProvider
    }

    override fun getActions(): Function0<AutoCutImagePreviewSceneActions> {
        return this.sceneActionsProvider
    }

    override fun onImageEditDone(success: Boolean) {
        setState(
            AFwS270S0000000_32.`get$arr$`(
            62
        ))
    }

    fun getPreviewMaxHeight(): Int {
        return (this.imageEditor?.getSelectedIndex() ?:0)
    }

    override fun onImagesChanged(images: List<SingleImageData>) {
        setState(
            AwS594S0100000_32(
            images,
            92
        ))
    }

    fun emitLoadResult(success: Boolean) {
        loadResultListener?.onLoadResult(AutoCutImageLoadResult(success, true, 0))
    }

    override fun onImageSynthesized(
        position: Int,
        result: ImageSynthesisResult,
    ) {
        setState(
            AwS133S0101000_32(
                position,
                result,
                4
            )
        )
    }

    fun getPreviewTopMargin(): Int {
        return (this.imageEditor?.getBottomMargin() ?:0)
    }

    fun setPagerVisible(visible: Boolean): Unit? {
        var previewApi: EditPreviewApi? = editPreviewApi
        if (previewApi != null) {
            previewApi.setEnableAudio(visible)
            return Unit
        }
        return null
    }

    override fun setPreviewVisible(visible: Boolean) {
        if (visible) {
            show()
        }
        setState(AwS43S0010000_32(visible, 8))
    }

    override fun show() {
        super.show()
    }

    override fun showEditModel(model: VideoPublishEditModel) {
        show()
        setState(
            AwS594S0100000_32(
            model,
            91
        ))
    }

    fun saveImage(title: String) {
        this.imageEditor?.setTitle(title)
    }
}
