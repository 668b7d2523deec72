/*
 * Receives matting task events for the cutout panel and turns them into editor updates. A finished
 * interactive mask clears the brush on the selected slot. It applies the selected stroke, or null
 * when none is selected, as a committed slot change and dispatches an AI matting action. Progress
 * drives the panel's scale. Errors are mapped to an exit source and close the panel on the main
 * thread. Success applies the default cutout mode, reports, and posts a MattingSuccessTask.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEResourceNode

internal class MattingListener2(
    private val owner: CutoutPanel,
) : MattingListener {

    override fun onStart(taskId: String) {
        ToolsLog.debug(LogScenes.DEFAULT, "jdoe", "mattingListener, onStart")
        owner.updateMatting()
    }

    override fun onCancel(taskId: String) {
        ToolsLog.debug(
            LogScenes.DEFAULT,
            "jdoe",
            StringBuilder().apply { append("mattingListener, onCancel ").append(taskId) }.toString()
        )
    }

    override fun onInteractiveMaskDone(taskId: String) {
        // An empty UUID is passed when no slot is selected.
        owner.getEditorContext()?.getSession()?.getBrushWrapper()?.clearBrush(
            owner.getCutoutBrushApi()?.getSelectedSlot()?.getUUID() ?: ""
        )
        // Detaches the player listener before the stroke is applied.
        owner.getEditorContext()?.getPlayer()?.playerListener = null
        if (owner.getPanelContext()?.getSelectedSlot() != null) {
            ToolsLog.debug(
                LogScenes.DEFAULT,
                "jdoe",
                StringBuilder().apply {
                    append("cutout panel component mattingListener , onInteractiveMaskDone workspace ")
                    append(taskId)
                    append(',')
                }.toString()
            )
        }
        val selectStroke = owner.getCutoutStrokeApi()?.getSelectedStroke()
        // The select_stroke event is sent only when a stroke is selected.
        if (selectStroke != null) {
            EventReporter.reportEvent(
                "select_stroke",
                publishModel = owner.getPanelContext()?.getPublishModel(),
                resourceId = selectStroke.resourceId,
            )
        }
        // With no selected stroke, both the resource node and the params are null, and applyStroke
        // still runs with COMMIT.
        val strokeResourceNode = if (selectStroke != null) {
            NLEResourceNode().apply {
                LJIIIZ(selectStroke.urs)
                LJIIIIZZ(selectStroke.resPath)
                setExtra("biz_res_id", selectStroke.urs)
            }
        } else {
            null
        }
        owner.getEditorContext()?.getSlotOperations()?.applyStroke(
            owner.getPanelContext()?.getSelectedSlot(),
            strokeResourceNode,
            selectStroke?.let(CutoutStrokeMapper::toParams),
            CommitMode.COMMIT
        )
        val msg = ActionMsg(OperationType2.AI_MATTING.getNameId())
        owner.getEditorContext()?.let {
            EditorUtils.dispatchAction(it, GsonUtils5.toJson(msg))
        }
    }

    override fun onProgress(process: Float?, halfProcess: String?) {
        // Maps progress to a scale of 0.1 + 0.9·p, so 0 gives 0.1, 0.5 gives 0.55 and 1 gives 1.0;
        // a null progress leaves the scale unchanged.
        process?.let { owner.setScale((it * 0.9 + 0.1).toFloat()) }
    }

    override fun onError(taskId: String, errorCode: String, errorMsg: String) {
        owner.reportMatting(successful = false, errorCode = errorCode, errorMsg = errorMsg)
        // A code that is not an integer becomes -1000 and so falls into CUTOUT_FAIL.
        val code = runCatching { errorCode.toInt() }.getOrDefault(-1000)
        when (code) {
            // These codes are reported as network failures
            -60004, -60001, -1 -> {
                owner.reportError(EditExitSource.INTERNET_ERROR)
            }

            else -> {
                owner.reportError(EditExitSource.CUTOUT_FAIL)
            }
        }

        val message = "onError taskId = $taskId, ErrorCode = $errorCode, errorMsg = $errorMsg"
        EffectLogger4.log("rroe", message)
        // Closing is posted to the main thread because the callback thread is not known here.
        MainThreadRunner.postOnMainThread(0L) {
            owner.finish(apply = true)
        }
    }

    override fun onSuccess(taskId: String, halfProcess: String, isCache: Boolean) {
        // The default mode is applied before the success report and before the success task is
        // queued.
        owner.applyCutoutMode(AIMattingManager.instance.defaultMode)

        owner.reportMatting(successful = true, errorCode = "-1", errorMsg = "")
        MainThreadRunner.postOnMainThread(
            0L,
            MattingSuccessTask(
                halfProcess,
                isCache,
                owner
            )
        )
    }
}
