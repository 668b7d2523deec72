/*
 * Tells each CohostListener4 in the manager's listener list, in order, that the linked list
 * changed, inside TraceLogger begin and end calls. The stored users list is not passed to
 * listeners, and throwables that ExceptionFilter judges ignorable are swallowed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LinkedListNotifyTask implements Runnable {
    public final UserState4 manager;
    public final List<LinkUser> users;

    @Override
    public final void run() {
        TraceLogger.begin("UserManager@3b07.mLinkedList$5");
        try {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during a callback do not affect this pass and cause no
            // ConcurrentModificationException.
            CopyOnWriteArrayList listeners = manager.listeners;
            for (Object obj : listeners) {
                CohostListener4 listener = (CohostListener4) obj;
                listener.onLinkedListChanged();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("UserManager@3b07.mLinkedList$5");
    }

    public LinkedListNotifyTask(UserState4 manager, List<LinkUser> users) {
        super();
        this.manager = manager;
        this.users = users;
    }
}
