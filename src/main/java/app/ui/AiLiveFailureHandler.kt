/*
 * Shows a two-button failure dialog when a dialog config exists for the error, and otherwise falls
 * back to the parent component's toast handling. The config's action string is turned into a
 * private handler by getFailureAction, and that handler runs on the left button. Each handler
 * reports a selection event and then delegates to an injected API: the media chooser, the inner
 * root or the task handler. Quota failures are reported as prompt-over-limit, and all other dialog
 * failures as generating-fail with the resolved fail type.
 */
package app.ui

class AiLiveFailureHandler(diContainer: DiContainer) : AiLiveResultTipComponent(diContainer) {

    val innerRootApi: AILiveInnerRootApi by diContainer.provideProperty()
    val editChooseMediaApi: EditChooseMediaApi? by diContainer.provideOptionalProperty()
    val taskHandler: AILiveTaskApi by diContainer.provideProperty()

    /**
     * A null config means no dialog applies, so the parent's toast path runs and does its own
     * reporting.
     */
    override fun onError(errorCode: Int?, step: String?, failReasonMsg: String?) {
        val config = AiLiveDialogs.getDialogConfig(errorCode, step, failReasonMsg)
        if (config == null) {
            super.onError(errorCode, step, failReasonMsg)
            return
        }
        // This repeats the config lookup through resolveFailType, so an action of
        // FAIL_CHANGE_IMAGE yields "image".
        val failType = resolveFailType(errorCode, step, failReasonMsg)
        // The left button runs the mapped handler. An unmapped action leaves it with no effect,
        // and the right button never adds any behavior.
        val dialogConfig = EditDialogConfig(
            context = UiComponentUtils.getContext(this),
            topImage = config.topIcon,
            title = config.title,
            subtitle = config.subtitle,
            leftButtonText = config.confirmBtn,
            rightButtonText = config.cancelBtn,
            leftButtonAction = {
                getFailureAction(config.action)?.invoke()
            },
            rightButtonAction = {}
        )
        AiLiveDialogs.showDialog(dialogConfig)

        if (config.action == AiLiveFailType.FAIL_QUOTA.value) {
            AiLivePhotoEventReporter.reportPromptOverLimit(editModel, "show")
        } else {
            AiLivePhotoEventReporter.reportGeneratingFailShow(editModel, failType)
        }
        AILiveLog.logDebug(tag, "processFail, errorCode=$errorCode, step=$step, failReasonMsg=$failReasonMsg")
    }

    /**
     * Returns a bound function reference rather than running it. A null or unknown action gives
     * null.
     */
    fun getFailureAction(action: String?):  (() -> Unit)? {

        if(action == AiLiveFailType.FAIL_QUOTA.value){
            return ::onEditorReturn
        }
        if(action == AiLiveFailType.FAIL_CHANGE_PROMPT.value){
            return ::onEditorDismiss
        }
        if(action == AiLiveFailType.FAIL_CHANGE_IMAGE.value){
            return ::onEditImage
        }
        return null
    }


    /**
     * The media chooser is optional and is skipped when absent. innerRootApi.onCancel runs last,
     * after the selection has been reported.
     */
    private fun onEditorDismiss() {
        editChooseMediaApi?.onDismiss()
        AiLivePhotoEventReporter.reportGeneratingFailSelection(
            editModel,
            AiLiveFailErrorType.CHANGE_PROMPT_ACTION
        )
        innerRootApi.onCancel()
    }

    private fun onEditImage() {
        taskHandler.onSelectImage()
        AiLivePhotoEventReporter.reportGeneratingFailSelection(
            editModel,
            AiLiveFailErrorType.CHANGE_IMAGE_ACTION
        )
    }



    /**
     * Only reports when the remaining count is zero or below. It triggers no navigation.
     */
    private fun onEditorReturn() {
        if(editModel.getAILivePhotoModel().getUsageStatus().remainTime <= 0){
            AiLivePhotoEventReporter.reportPromptOverLimit(
                editModel,
                "quota_left_use_up"
            )
        }

    }
}
