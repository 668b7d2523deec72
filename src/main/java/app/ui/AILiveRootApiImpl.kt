/*
 * Exposes the AI live photo feature through one object that implements AILivePhotoApi and forwards
 * each call to a collaborator taken from the DI container. The collaborators are the edit view
 * model, the dialog callbacks, the action dispatcher, the toast callbacks and the writing
 * listener. The retry event and progress source are returned straight from the view model, so
 * callers observe the same instances it updates. The companion block registers two label providers
 * under one key when the companion is initialised.
 */
package app.ui

import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AILiveRootApiImpl(override val diContainer: DiContainer) :
    BaseComponent2(), AILivePhotoApi, DiContainerOwner {

    /**
     * rootApi is this object, so the component registers itself as its own API.
     */
    override val apiComponent: ComponentMarker get() = rootApi

    private val rootApi: AILivePhotoApi = this
    /**
     * All six collaborators come from the constructor's container through delegated properties,
     * each with a null qualifier.
     */
    private val editModel: VideoPublishEditModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val innerRootApi: AILiveEditViewModel by DiInjector.inject(diContainer, AILiveEditViewModel::class.java, null)
    private val aiLiveEntranceApi: AILiveActionDispatcher by DiInjector.inject(diContainer, AILiveActionDispatcher::class.java, null)
    private val aiLiveDialogApi: AILiveDialogCallbacks by DiInjector.inject(diContainer, AILiveDialogCallbacks::class.java, null)
    private val aiLiveDraftApi: AILiveToastCallbacks by DiInjector.inject(diContainer, AILiveToastCallbacks::class.java, null)
    private val aiLiveResultTipApi: AILiveWritingListener by DiInjector.inject(diContainer, AILiveWritingListener::class.java, null)

    override fun getRetryEvent(): LiveEvent<Unit> {
        return innerRootApi.events
    }

    override fun getProgressFlow(): LiveDataSourceAdapter<UnitValueHolder> {
        return innerRootApi.dialogState
    }

    override fun showEntrance(onClick: (() -> Unit)?) {
        // A null callback hides the dialog, and a non-null one is wrapped in a confirm action that
        // runs it.
        if (onClick == null) {
            aiLiveDialogApi.hideDialog()
        } else {
            aiLiveDialogApi.confirmAction { onClick() }
        }
    }

    override fun registerCallback(data: AILiveAction) {
        aiLiveEntranceApi.dispatch(data)
    }

    override fun showDialog(showGuide: Boolean, onConfirm: () -> Unit) {
        aiLiveDialogApi.showDialog(showGuide, onConfirm)
    }

    override fun retryOrDismiss() {
        // The second argument, 0, is the fallback, so unless the retry-strategy setting is
        // positive the view model only has its loading flag cleared instead of being dismissed.
        if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_ai_alive_retry_strategy", true) > 0) {
            innerRootApi.onDismiss()
        } else {
            innerRootApi.setLoading(false)
        }
    }

    override fun setRetryEnabled(enabled: Boolean) {
        innerRootApi.setEnabledState(enabled)
    }

    override fun setLoading(loading: Boolean) {
        innerRootApi.setEnabledState(loading)
    }

    override fun startDraftSave(onShowDialog: () -> Unit) {
        aiLiveDraftApi.showLoading { onShowDialog() }
    }

    override fun reportFailure() {
        // A model that is failed now reports its current progress; otherwise the last recorded
        // failure is used, and if that is null nothing is reported.
        val progress = if (editModel.aiLivePhotoModel.isFailed()) {
            editModel.aiLivePhotoModel.progressModel
        } else {
            editModel.aiLivePhotoModel.lastFailProgressModel
        }
        progress?.let {
            aiLiveResultTipApi.onError(
                it.errorCode,
                it.step,
                it.failReasonMsg
            )
        }
    }

    override fun clearState() {
        innerRootApi.onHide()
    }

    fun asRootApi(): AILivePhotoApi {
        return rootApi
    }

    companion object {
        init {
            // Both providers use the same key: the primary maps a model through
            // featureCachePolicy, and the secondary maps through actionEntry.
            AigcLabelProviders.registerPrimaryProvider(
                "tiktok_ai_live_photo",
                AigcLabelProvider { model ->
                    featureCachePolicy(model)
                },
            )
            AigcLabelProviders.registerSecondaryProvider(
                "tiktok_ai_live_photo",
                { actionEntry(it) },
            )
        }
    }
}
