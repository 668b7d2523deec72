/*
 * Starts the given coroutine block immediately in the TaskWrapper controller's scope and returns
 * the resulting CoroutineJob.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InboxLaunchHelper {

    public static final CoroutineJob launch(String taskName, Function2<? super CoroutineContextHolder, ? super CoroutineContinuation<? super Unit>, ? extends Object> block) {
        return TaskWrapper.getInstance().getController().launchInScopeNow(block);
    }
}
