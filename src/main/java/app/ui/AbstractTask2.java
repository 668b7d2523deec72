/*
 * Base for one typed step of a creation task: it binds a runner to a fixed TaskStep and tracks a
 * mutable current step that starts at STEP_DEFAULT. Subclasses build their input from task info
 * and return updated task info from the old info, the public input and the step's output.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

public abstract class AbstractTask2<IN extends TaskInput, OUT extends AbsTaskOutput> implements TypedTaskContract<IN, OUT> {
    public TaskStep currentStep;
    public final TaskStep step;
    public final CreationAsyncTask<IN, OUT> runner;

    public abstract IN resolveInput(CreationAsyncTaskInfo info, PublicTaskInput createTaskIn);

    public abstract CreationAsyncTaskInfo updateState(CreationAsyncTaskInfo state, PublicTaskInput createTaskIn, OUT taskOut);

    public AbstractTask2(CreationAsyncTask<? super IN, ? extends OUT> runner, TaskStep step) {
        // The wildcard bounds accept a runner for a wider input or a narrower output type; this
        // cast narrows it to the exact IN and OUT that getRunner hands out.
        this.runner = (CreationAsyncTask<IN, OUT>) runner;
        this.step = step;
        this.currentStep = TaskStep.STEP_DEFAULT;
    }

    public CreationAsyncTask<IN, OUT> getRunner() {
        return this.runner;
    }

    /**
     * Each call builds a new default info, so no two callers share one instance.
     */
    public CreationAsyncTaskInfo createState(CreationAsyncTaskInfo input) {
        // the mask marks every constructor argument as defaulted
        return new CreationAsyncTaskInfo(null, null, null, null, null, null, null, 0, null, null, null, 0, null, null, null, 0, null, null, null, null, 0L, null, 0L, null, null, 0, null, 268435455);
    }

    public TaskStep getStep() {
        return this.step;
    }
}
