/*
 * Calls onLinkedListChanged on each CohostListener4 registered with the manager, inside
 * TraceLogger begin and end calls. It matches LinkedListNotifyTask except that it stores no user
 * list and uses its own trace label.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LinkedListRunnableTask implements Runnable {
    public final UserState4 manager;

    @Override
    public final void run() {
        TraceLogger.begin("UserManager@3b07.mLinkedList$runnable$1");
        try {
            CopyOnWriteArrayList listeners = manager.listeners;
            for (Object obj : listeners) {
                CohostListener4 listener = (CohostListener4) obj;
                listener.onLinkedListChanged();
            }
        } catch (Throwable e) {
            // An ignorable throwable ends the loop early, so listeners after the failing one are
            // skipped for this pass.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("UserManager@3b07.mLinkedList$runnable$1");
    }

    public LinkedListRunnableTask(UserState4 manager) {
        super();
        this.manager = manager;
    }
}
