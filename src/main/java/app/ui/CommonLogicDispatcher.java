/*
 * Splits a scene's task list three ways, wrapping each task in a DowngradeTask that also holds the
 * list. Handler tasks are posted to DowngradeManager's handler, deferrable tasks are handed over
 * as one high-priority batch, and the rest run inline on the calling thread. It then starts drain
 * passes on both normal-priority queues and, when FeatureGate4 is enabled, posts the warmup task.
 */
package app.ui;

import lambdas.IndexedRunnable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommonLogicDispatcher extends LambdaBase implements Function2 {
    public CommonLogicDispatcher() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        // Only the first argument is read; the second is ignored.
        final CopyOnWriteArrayList sceneTasks = (CopyOnWriteArrayList) p1;
        CopyOnWriteArrayList<Runnable> backgroundTasks = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<Runnable> delayedTasks = new CopyOnWriteArrayList<>();
        Iterator taskIterator = sceneTasks.iterator();
        while (taskIterator != null && taskIterator.hasNext()) {
            PriorityTask queuedTask = (PriorityTask) taskIterator.next();
            Runnable wrappedTask = new DowngradeTask(queuedTask, sceneTasks);
            if (queuedTask.isHandlerTask) {
                backgroundTasks.add(wrappedTask);
            } else if (((Number) DowngradeConfig2.deferTimeoutMillis.getValue()).longValue() > 0 && queuedTask.scene != DowngradeScene.FIRST_UI_FRAME) {
                delayedTasks.add(wrappedTask);
            } else {
                wrappedTask.run();
            }
        }
        ((NormalPriorityQueue) DowngradeManager.uiFrameMonitor.getValue()).scheduleDrain();
        ((NormalPriorityQueue) DowngradeManager.startupMonitor.getValue()).scheduleDrain();
        if (!delayedTasks.isEmpty()) {
            int type = TaskPriority5.HIGH_PRIORITY.getType();
            CopyOnWriteArrayList tasks = delayedTasks;
            DowngradeManager.postDelayedTasks(type, tasks);
        }
        // The delay is re-read on every iteration. When it is positive, tasks are posted in list
        // order with that delay. Otherwise tasks are taken from the end and posted at the queue
        // front, which keeps the original order: with [A, B, C], C goes to the front, then B, then
        // A, leaving A, B, C.
        while (!backgroundTasks.isEmpty()) {
            long timeout = ((Number) DowngradeConfig2.delayTimeoutMillis.getValue()).longValue();
            if (timeout > 0) {
                Runnable attachedTask = (Runnable) backgroundTasks.remove(0);
                TracedRunnable wrapped = new TracedRunnable(attachedTask);
                ViewUtils5.postDelayedRunnable(timeout, DowngradeManager.getHandler(), wrapped);
            } else {
                Runnable attachedTask = (Runnable) backgroundTasks.remove(backgroundTasks.size() - 1);
                ViewUtils5.postRunnableAtFront(DowngradeManager.getHandler(), new IndexedRunnable(attachedTask, 177));
            }
        }
        if (FeatureGate4.isEnabled()) {
            ViewUtils5.postRunnable(DowngradeManager.getHandler(), CommonLogicWarmupTask.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
