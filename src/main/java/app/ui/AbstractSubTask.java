/*
 * Base for one step of a larger task, tying a CreationAsyncTask runner to a fixed TaskStep.
 * Subclasses turn stored task info plus public input into the runner's input. They then fold the
 * runner's output back into an updated CreationAsyncTaskInfo, while resetStatus returns
 * replacement info.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

public abstract class AbstractSubTask<IN extends TaskInput, OUT extends AbsTaskOutput> {

    public final CreationAsyncTask<IN, OUT> runner;

    public final TaskStep step;

    /**
     * Starts at STEP_DEFAULT; nothing in this class changes it, unlike the final step field.
     */
    public TaskStep currentStep;

    public AbstractSubTask(final CreationAsyncTask<? super IN, ? extends OUT> runner, final TaskStep step) {
        this.runner = (CreationAsyncTask) runner;
        this.step = step;
        this.currentStep = TaskStep.STEP_DEFAULT;
    }

    // The base version ignores the given info and returns one with every field at its default.
    public CreationAsyncTaskInfo resetStatus(final CreationAsyncTaskInfo creationAsyncTaskInfo) {
        return new CreationAsyncTaskInfo(null, null, null, null, null, null, null, 0, null, null, null, 0, null, null,
                null, 0, null, null, null, null, 0L, null, 0L, null, null, 0, null, 268435455);
    }

    /**
     * Builds the runner's typed input from the stored info and the public input.
     */
    public abstract IN resolveInput(final CreationAsyncTaskInfo creationAsyncTaskInfo, final PublicTaskInput publicTaskInput);

    /**
     * Returns the info updated with the runner's output rather than changing it in place by
     * contract of the signature.
     */
    public abstract CreationAsyncTaskInfo recordOutput(final CreationAsyncTaskInfo creationAsyncTaskInfo, final PublicTaskInput publicTaskInput, final OUT out);

    public TaskStep getStep() {
        return this.step;
    }

    public CreationAsyncTask<IN, OUT> getRunner() {
        return this.runner;
    }
}
