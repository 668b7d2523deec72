/*
 * First passes the manager's seiUsers to each CohostListener4 through onSeiUsersLoaded, then calls
 * syncLiveUsers, so listeners see the SEI users before the sync. This runs inside TraceLogger
 * begin and end calls.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveUsersSeiTask implements Runnable {
    public final UserState4 manager;

    @Override
    public final void run() {
        TraceLogger.begin("UserManager@3b07.liveUsersListFromSei$1");
        try {
            UserState4 state = manager;
            CopyOnWriteArrayList listeners = state.listeners;

            for (Object obj : listeners) {
                CohostListener4 listener = (CohostListener4) obj;
                listener.onSeiUsersLoaded(state.seiUsers);
            }
            // Shares the try block with the loop, so if a listener throws, this sync is skipped
            // for the run.
            manager.syncLiveUsers();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("UserManager@3b07.liveUsersListFromSei$1");
    }

    public LiveUsersSeiTask(UserState4 manager) {
        super();
        this.manager = manager;
    }
}
