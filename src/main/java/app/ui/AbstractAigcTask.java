/*
 * Abstract task base that adds nothing and forwards its wrapped task and step to AbstractTask2.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;

public abstract class AbstractAigcTask<IN extends TaskInput, OUT extends AbsTaskOutput> extends AbstractTask2<IN, OUT> {

    public AbstractAigcTask(BaseAigcTask task2, TaskStep taskStep) {
        super(task2, taskStep);
    }
}
