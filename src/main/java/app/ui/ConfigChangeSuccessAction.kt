/*
 * Runs as a callback that pushes a changed JSON parameter set for one task state into the stored
 * playbook flow, and from there into the step list shown in the detail. The flow is edited through
 * the handler's engine, or through a short-lived engine seeded from the stored flow string when
 * the handler has none. The edited flow is written back as a string. The task with the same state
 * id then gets its UI config rebuilt from the new task state.
 */
package app.ui

/**
 * Writes the new task state params into the playbook flow, refreshes the matching task's UI config
 * and notifies the detail listener. A temporary engine is used when the handler has none.
 */
class ConfigChangeSuccessAction(
    private val newJsonParams: String?,
    private val stateId: Long,
    private val detailHandler: PlaybookDetailHandler
) : Function0<Unit> {
    override fun invoke() {
        Logger.info(
            "PlaybookDetailHandlerV2",
            "onConfigChangeSuccess, newJsonParams=$newJsonParams, stateId=$stateId"
        )
        // Null params end the action before any engine is created, so no change notification is
        // sent either.
        val jsonParams = newJsonParams ?: return

        val tempInstance: SymphonyEngineInstance? = if (detailHandler.symphonyEngineInstance == null) {
            Logger.info("PlaybookDetailHandlerV2", "getTempSymphonyEngineInstance")
            SymphonyEngineInstance(detailHandler.symphonyEngineEnabledFunc).also {
                val flowStr = detailHandler.playbookDetail.playbook.content?.flowStr ?: ""
                // Seeding with the stored flow string makes the edit below start from the
                // playbook's current flow.
                it.startEdit(flowStr)
            }
        } else {
            null
        }

        val playbookDetail = detailHandler.playbookDetail
        // The handler's own engine is preferred; the temporary one is used only when the handler
        // has none.
        val symphonyEngine = detailHandler.symphonyEngineInstance ?: tempInstance

        InteractLogger.iCInfo(
            12,
            PlayKeyUtils.buildPlayKey(130, "PLAYBOOK_UTIL"),
            "updateByStateParamsChange, " +
                "symphonyEngineInstance=$symphonyEngine, " +
                "newJsonParams=$jsonParams, " +
                "stateId=$stateId",
            null,
            null
        )
        if (symphonyEngine != null) {
            // A null result skips every later update, leaving the stored flow string and all tasks
            // untouched.
            val flow = symphonyEngine.safeInvoke(true, null, "modifyTaskStateJsonParams") {
                symphonyEngine.modifyTaskStateJsonParams(jsonParams, stateId)
            }
            if (flow != null) {
                val newFlowStr = symphonyEngine.toFlowString(flow)
                playbookDetail.playbook.content?.flowStr = newFlowStr
                val state = findStepById(stateId, flow.states)
                val taskState = state?.taskState
                val stepList = playbookDetail.stepList
                if (taskState != null && stepList != null) {
                    // Lazy search over stages in order, stopping at the first task whose stateId
                    // matches; if stages 1 and 2 both hold a match, stage 1's task wins.
                    val playbookTask = stepList.stages
                        .asSequence()
                        .mapNotNull { stage ->
                            stage.tasks.firstOrNull { task -> task.stateId == stateId }
                        }
                        .firstOrNull()
                    if (playbookTask != null) {
                        val playRule = playbookTask.playRule
                        if (playRule != null) {
                            val newUIConfig = playRule.buildUIConfig(taskState, "")
                            if (newUIConfig != null) {
                                InteractLogger.iCInfo(
                                    12,
                                    PlayKeyUtils.buildPlayKey(140, "PLAYBOOK_UTIL"),
                                    "updateByStateParamsChange, " +
                                        "playbookTask.update, " +
                                        "newJsonParams=$jsonParams, " +
                                        "newUIConfig=$newUIConfig",
                                    null,
                                    null
                                )
                                // Params and UI config are written together, and only when a UI
                                // config could be built.
                                playbookTask.updateParams(jsonParams)
                                playbookTask.uiConfig = newUIConfig
                            }
                        }
                    }
                }
            }
        }

        // Only the temporary engine is torn down; the handler's own engine stays for later calls.
        if (tempInstance != null) {
            tempInstance.release()
            tempInstance.destroy()
        }
        // Sent with flowStrChange = true whenever params were non-null, even if the flow or task
        // update was skipped.
        detailHandler.notifyDetailChanged(flowStrChange = true)
    }
}
