/*
 * Runs the manager's syncLiveUsers inside TraceLogger begin and end calls, swallowing only
 * throwables that ExceptionFilter judges ignorable and rethrowing the rest.
 */
package app.ui;

public final class LiveUsersGroupImTask implements Runnable {
    public final UserState4 manager;

    @Override
    public final void run() {
        TraceLogger.begin("UserManager@3b07.liveUsersListFromGroupIM$1");
        try {
            manager.syncLiveUsers();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("UserManager@3b07.liveUsersListFromGroupIM$1");
    }

    public LiveUsersGroupImTask(UserState4 manager) {
        super();
        this.manager = manager;
    }
}
