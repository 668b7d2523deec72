/*
 * Decides whether the AI live action is enabled for an image album and routes it. enabledState is
 * seeded once, at construction, from isSingleImageAlbum, while handleAction repeats that check
 * when called, so both follow the same album and quota rule. onCreate registers an observer on
 * that state and one on the preview event bus, the latter limited to the CREATED lifecycle state.
 * showMultiImageToast shows a five-second, non-centered toast only for albums with more than one
 * image.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS401S0200000_7
import lambdas.ObjectLambda

class ImageAlbumToastPresenter(
    override val diContainer: DiContainer
) : BaseComponent2(), AILiveActionHandler, DiContainerOwner {

    // 注入所需依赖
    val editModel by inject<VideoPublishEditModel>()
    val imageAILiveCoreApi by inject<ImageAILiveCoreApi>()
    private val editPreviewApi by inject<ImageEditPreviewApi>()
    val editToolbarApi by injectLazy<BaseEditToolbarApi>()
    private val aiLiveQuotaApi by injectLazy<AILiveQuotaLogicApi>()

    /**
     * Computed once while the object is built; handleAction does not read it but recomputes the
     * same check.
     */
    val enabledState = StateHolder(isSingleImageAlbum(editModel))

    override fun onCreate() {
        super.onCreate()
        observeSingleImageState()
        observeCreatedState()
    }

    private fun observeSingleImageState() {
        enabledState.observe(this, ObjectLambda(this, 37))
    }

    override val enabledFlow: LiveDataSourceAdapter<Boolean>
        get() = enabledState

    override val apiComponent: AILiveActionHandler
        get() = this

    override fun handleAction(action: AILiveAction) {
        branchOnSingleImage(AwS401S0200000_7(this, action, 62), AILiveDisableReasonRef(this))
    }

    // 单图相册，且额度接口缺失或其未拦截时返回 true
    fun isSingleImageAlbum(model: VideoPublishEditModel): Boolean {
        val isAlbumSingle =
            model.creativeModel.imageAlbumModel?.imageList?.size == 1
        // A null album or image list makes the size test false, so such models return false here.
        if (!isAlbumSingle) return false
        val quotaApi = aiLiveQuotaApi
        return quotaApi == null || !quotaApi.hasQuota()
    }

    private fun observeCreatedState() {
        editPreviewApi.eventBus.observeInState(
            this,
            Lifecycle.State.CREATED,
            ObjectLambda(this, 36)
        )
    }

    fun showMultiImageToast() {
        // A null album counts as zero images, and an album of exactly one image shows no toast
        // either.
        if ((editModel.creativeModel.imageAlbumModel?.imageList?.size ?: 0) > 1) {
            ToastHelper7.show(
                context,
                8005,
                CreativeToastBuilder().apply {
                    message(context.getString(R.string.cj_))
                    isCenterToast(false)
                    duration(5000L)
                }
            )
        }
    }

    /**
     * onMulti also runs for a one-image album when the quota API reports quota.
     */
    private fun branchOnSingleImage(onSingle: () -> Unit, onMulti: () -> Unit) {
        if (isSingleImageAlbum(editModel)) {
            onSingle()
        } else {
            onMulti()
        }
    }
}
