/*
 * Presents the template-reuse scene for one image: it owns the scene state, turns progress and
 * failure reports into state updates, and supplies the cancel and retry callbacks the fragment's
 * buttons call. Processor calls are skipped when the optionally injected processor API is absent.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import ui.slot.UISlotComponent

internal class ReuseTemplateScenePresenter(
    sceneHost: SceneHost,
    override val diContainer: DiContainer,
    private val imageData: SingleImageData,
) :
    UISlotComponent<ReuseTemplateScene, ReuseTemplateSceneFragment, ReuseTemplateSceneStates, ReuseTemplateSceneActions>(
        sceneHost
    ), ReuseTemplateScene, DiContainerOwner {
    val model by diContainer.inject(VideoPublishEditModel::class.java, null)
    private val reuseTemplateProcessorApi by diContainer.injectOrNull(ComponentApi::class.java, null)
    private val editPreviewApi by diContainer.inject(PhotoModeView::class.java, null)
    private val imageEditThumbnailApi by diContainer.injectOrNull(ImageEditView::class.java, null)

    override fun updateProgress(progress: Float) {
        setState { copy(progress = ConsumeOnce(progress)) }
    }

    /**
     * The initial state has 0 progress and no failure pending.
     */
    override fun createSceneStates(): () -> ReuseTemplateSceneStates = {
        ReuseTemplateSceneStates(
            model = model,
            show = null,
            progress = ConsumeOnce(0f),
            fail = null,
        )
    }

    override fun createSceneActions(): () -> ReuseTemplateSceneActions = {
        ReuseTemplateSceneActions(
            onCancel = {
                commitEdit()
            },
            onRetry = {
                retryReuse()
            },
        )
    }

    override fun onReuseFailed() {
        setState {
            copy(
                fail = ConsumeOnce(Unit),
            )
        }
    }

    /**
     * If the image is already marked as failed, it receives the fail state at creation, so the
     * fragment shows its failure panel from the start.
     */
    override fun onCreate() {
        super.onCreate()
        if (imageData.reuseEffectTemplateInfo?.reuseFail == true) {
            onReuseFailed()
        }
    }

    fun retryReuse() {
        // The failure flag is cleared before the processor is asked to retry.
        imageData.reuseEffectTemplateInfo?.reuseFail = false
        reuseTemplateProcessorApi?.retryReuse(imageData)
    }

    /**
     * With several images, the current page is reselected and its thumbnail removed. With one
     * image, the reuse info is dropped and the thumbnail is relabelled with the source image path.
     */
    fun commitEdit() {
        reuseTemplateProcessorApi?.cancelReuse(imageData)
        if (ReuseEffectChecks.hasMultipleImages(model)) {
            val index = editPreviewApi.currentPosition
            editPreviewApi.selectPage(index)
            imageEditThumbnailApi?.removeItemAt(index)
        } else {
            imageData.reuseEffectTemplateInfo = null
            val index = editPreviewApi.currentPosition
            imageEditThumbnailApi?.setItemLabel(index, imageData.srcImageInfo.path)
        }
    }
}
