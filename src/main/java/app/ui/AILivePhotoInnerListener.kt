/*
 * Forwards generation state changes from the AI live photo pipeline into the root component.
 * Start, success, failure and stop each post Unit on unitEventInput and rebind the toolbar's
 * progress item. Success and failure both stop generation and report a finish event. Failure also
 * records the error code and shows a fail tip. On start the mix-editing data is fetched if it has
 * not succeeded yet. On success the mix-editing panel opens when that fetch succeeded and a
 * setting is positive; otherwise the mix-editing scene is shown.
 */
package app.ui

class AILivePhotoInnerListener(private val component: AiLiveRootComponent) : AILiveStateListener {
    override fun onProgress() {
        val tag = "AILivePhotoInnerRootComponent"
        val sb = StringBuilder()
        sb.append("onProgress, progress=")
        sb.append(component.editModel.aiLivePhotoModel.currentTask().progress)
        AILiveLog.logInfo(tag, sb.toString())
        component.refreshGenerateState()
        component.aiLiveSheetApi.updateProgress()
    }

    /**
     * Cancellation is handled entirely by the component's onSubmit.
     */
    override fun onCancel() {
        component.onSubmit()
    }

    /**
     * Besides stopping generation, success rewinds the player to 0, resets the collage state to a
     * fresh value, sends a state event, cancels any retouch, turns looping on and vibrates the
     * device.
     */
    override fun onSuccess() {
        (component.diContainer.resolve(null, AutoCutView::class.java) as AutoCutView?)?.refreshPanel()
        AILiveLog.logInfo("AILivePhotoInnerRootComponent", "onSuccess")
        component.nleEditorWrapper?.editor?.player()?.seekTo(0L)
        component.editPreviewApi?.collageStateLiveData()?.setValue(CollageStateFactory.create())
        component.stopGeneration()
        component.refreshGenerateState()
        component.stateEvent.send(UnitValueHolder());
        component.retouchApiComponent?.onCancel()
        component.editPreviewApi?.setLooping(true)
        val event: Any = Unit
        component.unitEventInput.post(event)
        VibratorHelper2(UIComponentUtils.getActivity(component)).playPattern(0)
        AiLivePhotoEventReporter.reportGenerateFinish(component.editModel)
        component.baseEditToolbarApi?.bindItem(AILivePhotoEvent.AI_LIVE_PROGRESS_CHANGE)

        // Opening the panel needs both a successful fetch and a positive setting value. A null
        // mixEditingSceneApi falls to the else branch, where the safe call does nothing.
        if (component.mixEditingSceneApi?.isFetchDataSuccess() == true && SettingsManager2.getPrimaryProvider().getIntValue(31744, 1, "studio_ai_alive_use_first_template", true) > 0) {
            component.mixEditingSceneApi?.openMixEditingPanel()
            val tag = "AILivePhotoInnerRootComponent"
            val msg = "openMixEditingPanel"
            AILiveLog.logVerbose(tag, msg)
        } else {
            component.mixEditingSceneApi?.showMixEditingScene()
            val tag = "AILivePhotoInnerRootComponent"
            val msg = "fetchDataSuccess=false, showMixEditingScene"
            AILiveLog.logDebug(tag, msg)
        }
    }

    /**
     * The error code is stored on mobParam before the finish report, which receives the same edit
     * model with isFailed = true.
     */
    override fun onFail(error: AiLiveResponse) {
        AILiveLog.logDebug("AILivePhotoInnerRootComponent", "onFail")
        val mob = component.editModel.aiLivePhotoModel
        mob.mobParam.let { mobParam -> mobParam.failErrorCode = error.errorCode }
        AILiveLog.logDebug("AILivePhotoInnerRootComponent", "onFail, error=${error.errorCode}, msg=${error.errorMessage}")
        component.stopGeneration()
        component.refreshGenerateState()
        component.aiLiveResultTipApi.showFailTip(error.errorCode, error.step, error.failReasonMsg)
        component.unitEventInput.post(Unit)
        AiLivePhotoEventReporter.reportGenerateFinish(component.editModel, isFailed = true)
        component.baseEditToolbarApi?.bindItem(AILivePhotoEvent.AI_LIVE_PROGRESS_CHANGE)
    }

    override fun onStart() {
        val event: Any = Unit
        component.unitEventInput.post(event);
        val model = component.editModel
        val aiLivePhotoModel = model.aiLivePhotoModel
        val mobParam = aiLivePhotoModel.mobParam
        
        // The start time is stamped in wall-clock millis before the start event's params are
        // built.
        mobParam.lastGenerateTime = System.currentTimeMillis()
        
        val params = AiLivePhotoEventReporter.buildEditPageParams(model)
        AiLivePhotoReporter.buildEffectivenessParams(params, aiLivePhotoModel, true, false, null)
        
        // Boolean states are logged as 1 or 0 flags; putInt takes the value first and the key
        // second, unlike putString.
        params.putInt(if (mobParam.isRegeneratePrompt) 1 else 0, "is_edit_prompt_regenerate")
        params.putInt(if (aiLivePhotoModel.isFailureRecall) 1 else 0, "is_fail_regenerate")
        params.putInt(if (mobParam.isFailTryAgain) 1 else 0, "is_fail_try_again")
        params.putString("ai_livephoto_task_id", aiLivePhotoModel.currentTask().taskId)
        
        EventLogger13.trackEventAll("ai_livephoto_generate_start", params.params)
        component.baseEditToolbarApi?.bindItem(AILivePhotoEvent.AI_LIVE_PROGRESS_CHANGE)

        // Start loading the mix-editing data unless it has already been fetched
        if (component.mixEditingSceneApi?.isFetchDataSuccess() != true) {
            component.mixEditingSceneApi?.fetchData(component.fetchParam(), 1)
        }
    }

    /**
     * Stop refreshes state and notifies the result tip, but neither stops generation nor reports a
     * finish event itself.
     */
    override fun onStop() {
        component.refreshGenerateState()
        component.unitEventInput.post(Unit)
        component.aiLiveResultTipApi.onGenerateStopped()
        component.baseEditToolbarApi?.bindItem(AILivePhotoEvent.AI_LIVE_PROGRESS_CHANGE)
    }
}
