/*
 * Two-argument callback that, on each call, adds a fixed step to a shared progress counter and
 * reports the counter as a fraction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressUpdateAction extends LambdaBase implements Function2 {
    public final ImageGroupCompileTask task;
    public final MovementScore progress;
    public final float step;
    public final UploadStateSink callback;


    public ProgressUpdateAction(ImageGroupCompileTask task, MovementScore progress, float step, UploadProgressSink callback) {
        super(2);

        this.task = task;
        this.progress = progress;
        this.step = step;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object item, Object index) {
        ((Number) index).intValue();
        // The counter is divided by 100 for the event, so a counter of 40 plus a step of 20
        // reports 0.6. Once the task is canceled, calls change nothing.
        if (!task.canceled) {
            progress.element += step;
            this.callback.dispatch(new ProgressEvent(progress.element / 100f), PublishScope.OUTER);
        }
        return Unit.INSTANCE;
    }
}
