/*
 * Keeps an ordered list of ReadyTask handlers and runs the first one that is ready.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskDispatcher3<R> {
    public final CopyOnWriteArrayList<ReadyTask<R>> handlers = new CopyOnWriteArrayList<>();

    public final void register(ReadyTask<R> task) {
        this.handlers.add(task);
    }

    public final Object dispatch(Continuation<? super R> continuation) {
        ReadyTask<R> readyTask;
        // This walks a snapshot of handlers in registration order. The first task whose isReady is
        // true runs with the caller's continuation, and its result is returned. The method returns
        // null when no task is ready or the list is empty.
        Iterator<ReadyTask<R>> it = this.handlers.iterator();
        while (true) {
            if (!it.hasNext()) {
                readyTask = null;
                break;
            }
            readyTask = it.next();
            if (readyTask.isReady()) {
                break;
            }
        }
        ReadyTask<R> readyTask2 = readyTask;
        if (readyTask2 != null) {
            return readyTask2.execute(continuation);
        }
        return null;
    }
}
