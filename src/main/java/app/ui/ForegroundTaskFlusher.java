/*
 * Walks a scene's task list and wraps each task in a CommonLogicTaskRunnable. Non-handler tasks
 * run immediately on the calling thread; handler tasks are posted to DowngradeManager's delayed
 * handler. The second argument is ignored.
 */
package app.ui;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForegroundTaskFlusher extends LambdaBase implements Function2 {
    public ForegroundTaskFlusher() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        CopyOnWriteArrayList sceneTasks = (CopyOnWriteArrayList) p1;
        // A CopyOnWriteArrayList iterator walks a snapshot, so list changes made while tasks run
        // do not change which tasks are visited.
        Iterator taskIterator = sceneTasks.iterator();
        while (taskIterator != null && taskIterator.hasNext()) {
            PriorityTask queuedTask = (PriorityTask) taskIterator.next();
            CommonLogicTaskRunnable runnable = new CommonLogicTaskRunnable(queuedTask, sceneTasks);
            if (!queuedTask.isHandlerTask) {
                runnable.run();
            } else {
                ViewUtils5.postRunnable((Handler) DowngradeManager.delayedHandler.getValue(), runnable);
            }
        }
        return Unit.INSTANCE;
    }
}
