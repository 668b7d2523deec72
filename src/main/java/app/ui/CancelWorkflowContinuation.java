/*
 * Runs the cancel-workflow step as a coroutine body. Given a creation model and the presenter that
 * supplies the AI create service and workflow callback, it saves the model under its generation
 * model's client task id and then tells the callback to stop. create copies the captured model and
 * presenter into a fresh instance bound to the given continuation. invoke builds that copy and
 * runs its body at once with Unit.LIZ, and the body never suspends, so each call completes in one
 * pass.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.AICreateService;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCGenerationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.creation.AIGCTaskHandleComponent$cancelWorkflow$1", f = "AIGCTaskHandleComponent.kt", l = {}, m = "invokeSuspend")
public final class CancelWorkflowContinuation extends SuspendLambda implements Function2 {
    public final AIGCCreationModel model;
    public final AigcCreationPresenter presenter;

    public CancelWorkflowContinuation(AIGCCreationModel model, AigcCreationPresenter presenter, Continuation<? super CancelWorkflowContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CancelWorkflowContinuation(this.model, this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCTaskHandleComponent@9d9c.cancelWorkflow$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        AIGCCreationModel creationModel = this.model;
        // A null model, generation model or client task id skips both the save and the stop
        // callback; the method still closes the trace and returns Unit.LIZ.
        if (creationModel != null) {
            AIGCGenerationModel generationModel = creationModel.getGenerationModel();
            if (generationModel != null) {
                String taskId = generationModel.getClientTaskId();
                if (taskId != null) {
                    // presenter is dereferenced only once a task id exists, so a null presenter
                    // fails only on this path.
                    AICreateService createService = this.presenter.getAiCreateService();
                    // Saving depends on the service being present, but onStop below does not, so a
                    // missing service still stops the workflow without saving.
                    if (createService != null) {
                        createService.saveAigcCreation(taskId, this.model);
                    }
                    // The save is issued before onStop, keeping the model stored under its task id
                    // by the time the callback runs.
                    WorkflowTaskCallback workflowTaskCallback = this.presenter.workflowCallback;
                    if (workflowTaskCallback != null) {
                        workflowTaskCallback.onStop();
                    }
                    Unit unit = Unit.LIZ;
                    // Each return path ends the trace opened at the top, so begin and end stay
                    // paired on both exits.
                    TraceLogger.end("AIGCTaskHandleComponent@9d9c.cancelWorkflow$1");
                    return unit;
                }
            }
        }
        Unit unit2 = Unit.LIZ;
        TraceLogger.end("AIGCTaskHandleComponent@9d9c.cancelWorkflow$1");
        return unit2;
    }
}
