/*
 * Handles the AI live photo menu callbacks by showing two bottom sheets and logging analytics
 * built from the edit model. The loading sheet (DraftProcessView) and the prompt sheet
 * (AiLiveView) are each created on first request, only while the host activity is a HostActivity
 * that is not finishing. This component registers itself as the event listener of each sheet. The
 * helpers are then kept in fields and reused, so later shows reuse the same view and dialog
 * fragment. The other callbacks forward to innerRootApi or aiLiveDraftApi and track events through
 * MobEventLogger.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AiLivePhotoEditComponent(override val diContainer: DiContainer) : BaseUiComponent(),
                                                                        AILiveMenuCallbacks, DiContainerOwner,
                                                                        AILivePhotoSheetEventListener {
    override val apiComponent: AILiveMenuCallbacks = this

    private val editModel: VideoPublishEditModel by diContainer.provideProperty()

    private val innerRootApi: AILiveInnerRootApi by diContainer.provideProperty()
    private val aiLiveDraftApi: AILiveDraftApi by diContainer.provideProperty()

    /**
     * Both stay null until onReset2 or onCloseEditor first creates them.
     */
    private var promptSheetHelper: PromptSheetHelper? = null
    private var loadingSheetHelper: LoadingSheetHelper? = null

    override fun getCancelCallback(): () -> Unit {
        return cancelCallback
    }

    override fun getRetryCallback(): () -> Unit {
        return retryCallback
    }

    /**
     * The sheet is created before onUndo because onUndo does nothing while the helper is null. The
     * count is therefore filled in before the first show.
     */
    override fun onCloseEditor() {
        val activity = UiComponentUtils.getActivity(this)
        if (activity is HostActivity && !activity.isFinishing) {
            if (loadingSheetHelper == null) {
                // The provider captures this activity instance, and every later show uses that
                // same captured activity.
                val helper = LoadingSheetHelper(UiComponentUtils.getContext(this)) { activity }
                helper.viewDelegate.value.setAILivePhotoSheetEventListener(this)
                loadingSheetHelper = helper
            }
            onUndo()
            loadingSheetHelper?.let { helper ->
                helper.activityProvider()?.let {
                    helper.dialogDelegate.value.show(it.supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * The prompt text and live flag are written into the view on every call, so a reused sheet
     * never shows values from an earlier show.
     */
    override fun onReset2() {
        val activity = UiComponentUtils.getActivity(this)
        if (activity is HostActivity && !activity.isFinishing) {
            if (promptSheetHelper == null) {
                val helper = PromptSheetHelper(UiComponentUtils.getContext(this)) { activity }
                helper.viewDelegate.value.setAILivePhotoSheetEventListener(this)
                promptSheetHelper = helper
            }
            promptSheetHelper?.viewDelegate?.value?.let { view ->
                val aILivePhotoModel = editModel.getAILivePhotoModel()
                view.setPrompt(aILivePhotoModel.getPromptModel().prompt)
                view.setLiveEnabled(aILivePhotoModel.isLiveEnabled)
            }

            promptSheetHelper?.let { helper ->
                helper.activityProvider()?.let {
                    helper.dialogDelegate.value.show(it.supportFragmentManager, "")
                }
            }
        }
    }

    override fun onEditPrompt() {
        val eventParams = AiLivePhotoEventReporter.buildBaseParams(editModel)
        MobEventLogger.trackEventAll(
            "ai_livephoto_edit_prompt",
            eventParams.params
        )
        innerRootApi.onCancel()
    }

    /**
     * Reading dialogDelegate.value forces the lazy view and dialog to be built if the helper
     * exists but was never shown. The isVisible check then skips the dismiss.
     */
    override fun onRedo() {
        if (loadingSheetHelper?.dialogDelegate?.value?.isVisible == true) {
            loadingSheetHelper?.dialogDelegate?.value?.dismiss()
        }
    }

    override fun dismissPromptSheet() {
        if (promptSheetHelper?.dialogDelegate?.value?.isVisible == true) {
            promptSheetHelper?.dialogDelegate?.value?.dismiss()
        }
    }

    /**
     * Sets the loading sheet's count to the model's remaining uses. It is a no-op before the sheet
     * exists.
     */
    override fun onUndo() {
        loadingSheetHelper?.viewDelegate?.value?.setItemCount(
            editModel.getAILivePhotoModel().usageStatus.remainTime
        )
    }

    /**
     * The vibration and panel refresh run on both transitions. AutoCutView is refreshed only if
     * the container has one. The logged to_status is "on" when shown and "off" when hidden.
     */
    override fun onSizeChanged(isShow: Boolean) {
        val vibratorHelper = VibrationHelper(UiComponentUtils.getContext(this))
        vibratorHelper.playPattern(0)
        diContainer.getOrNull<AutoCutView>()?.refreshPanel()
        if (isShow) {
            innerRootApi.setLoading(true)
        } else {
            innerRootApi.setEnabledState(true)
        }
        val status = if (isShow) "on" else "off"
        val eventParams = AiLivePhotoEventReporter.buildBaseParams(editModel)
        eventParams.putString("to_status", status)
        MobEventLogger.trackEventAll("ai_livephoto_apply_toggle", eventParams.params)
    }

    /**
     * putInt and putLong take the value first and the key second. The waiting duration is added
     * only when a generate time was recorded, so a lastGenerateTime of 1000 ms before now logs
     * 1000.
     */
    override fun onReset() {
        val mobParam = editModel.getAILivePhotoModel().mobParam
        val eventParams = AiLivePhotoEventReporter.buildBaseParams(editModel)
        eventParams.putInt(
            if (mobParam.isRegeneratePrompt) 1 else 0,
            "is_edit_prompt_regenerate"
        )
        if (mobParam.lastGenerateTime > 0L) {
            eventParams.putLong(
                System.currentTimeMillis() - mobParam.lastGenerateTime,
                "generate_waiting_duration"
            )
        }
        MobEventLogger.trackEventAll(
            "ai_livephoto_leave",
            eventParams.params
        )
        // The leave event is tracked before the message is shown.
        aiLiveDraftApi.showMessage("ai_livephoto_click_loading_sheet", 30)
    }

    /**
     * The view is hidden before anything is logged. The event parameters are built the same way as
     * in onReset, and the finish report always passes isSuccess true.
     */
    override fun onStopGenerating() {
        innerRootApi.onHide()

        val mobParam = editModel.getAILivePhotoModel().mobParam
        val eventParams = AiLivePhotoEventReporter.buildBaseParams(editModel)
        eventParams.putInt(
            if (mobParam.isRegeneratePrompt) 1 else 0,
            "is_edit_prompt_regenerate"
        )
        if (mobParam.lastGenerateTime > 0L) {
            eventParams.putLong(
                System.currentTimeMillis() - mobParam.lastGenerateTime,
                "generate_waiting_duration"
            )
        }
        MobEventLogger.trackEventAll(
            "ai_livephoto_stop_generating",
            eventParams.params
        )

        AiLivePhotoEventReporter.reportGenerateFinish(
            editModel,
            isSuccess = true
        )
    }

    private val retryCallback: () -> Unit = {}
    private val cancelCallback: () -> Unit = {}
}
