/*
 * TaskResultListener that forwards every task result unchanged to a handler held as a Function1,
 * so the handler type must be assignable to Function1 of TaskResult to Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftGuideTaskCallbackAdapter implements TaskResultListener {
    public final Function1<TaskResult, Unit> callback;

    public GiftGuideTaskCallbackAdapter(TaskResultHandler taskResultHandler) {
        this.callback = taskResultHandler;
    }

    @Override
    public final void onTaskResult(TaskResult taskResult) {
        this.callback.invoke(taskResult);
    }
}
