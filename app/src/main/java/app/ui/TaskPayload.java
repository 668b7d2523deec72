package app.ui;

import kotlinx.coroutines.CoroutineScope;

/**
 * Input passed to a task run: the task's value and its coroutine scope.
 */
public final class TaskPayload<P> {
    public final P value;
    public final CoroutineScope scope;
    /**
     * Both fields are set once here. Neither is checked for null.
     */
    public TaskPayload(P value, CoroutineScope scope) {
        this.value = value;
        this.scope = scope;
    }
}
