/*
 * Resumes an AIGC generation saved in a draft. It builds the creation model with the factory
 * resolved from businessKey, and goes on only while generation is still in progress. On the IO
 * dispatcher it creates an editor, restores the draft's editor data into it, and then resubmits
 * the task and collects its workflow states.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.withContext

class DraftAigcRestoreHandler(
    val businessKey: AIConfigKey,
    val onSuccess: (() -> Unit)?,
    val onFailure: (() -> Unit)?
) : DraftRestoreStep<AwemeDraft> {

    /**
     * This is assigned only inside restore, and only for an in-progress generation.
     */
    var editor: NLEEditor? = null

    override suspend fun restore(draft: AwemeDraft) {
        val model = (BusinessResolver.resolve(businessKey))
            ?.creationConfig?.modelFactory

        // A missing business config or model factory ends the restore silently.
        val aigcModel = model?.invoke(draft.creativeModel) ?: return
        if (isInProgress(aigcModel.getGenerationModel())) {
            withContext(CoroutineDispatchers.ioDispatcher) {
                editor = EditorFactory2.createEditor()
                editor?.restoreModel(draft.editorModelData)
                observeState(draft, aigcModel)
            }
        }
    }

    suspend fun observeState(draft: AwemeDraft, model: AIGCCreationModel) {
        val aiCreateService = AigcServices.getAiCreateService() ?: return
        val taskId = model.getGenerationModel().clientTaskId ?: return
        // Progress restarts at 0 before the workflow is resubmitted.
        model.updateGenerationModel { model -> model.setProgress(0) }
        logger.info(
            "DraftAIGCRestoreHandler",
            "before observer,${model.getGenerationModel()}"
        )
        val workFlow = aiCreateService.submitAigcCreation(taskId, model, AutoLifecycleConfig(ThreadHandlers.GLOBAL_ASYNC_HANDLER)) ?: return
        // buffer(1) lets the workflow run one emission ahead of the collector, which gets this
        // handler and the draft.
        workFlow.buffer(1).collect(
            WorkflowStateCollector2(taskId, model, this, draft)
        )
    }
}
