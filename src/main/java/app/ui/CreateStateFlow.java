/*
 * Wraps an upstream flow so every value it emits first passes through an
 * AIGCWorkflowStateCollector bound to this task id and creation model, then reaches the downstream
 * collector.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.CreateState;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;

import kotlin.Unit;

public final class CreateStateFlow implements FlowSource<CreateState> {
    public final FlowSource upstream;
    public final String taskId;
    public final AIGCCreationModel model;

    public CreateStateFlow(FlowSource upstream, String taskId, AIGCCreationModel model) {
        this.upstream = upstream;
        this.taskId = taskId;
        this.model = model;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new AIGCWorkflowStateCollector<>(collector, this.taskId, this.model), continuation);
        // The suspended marker is passed back unchanged so the caller suspends as well; any other
        // completion is reported as Unit.INSTANCE.
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
