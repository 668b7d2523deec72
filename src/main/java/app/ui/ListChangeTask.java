/*
 * When run, posts a UserListChangedAction to the main thread carrying the stored index, change
 * source, the owner's current linkUserManager and false, inside TraceLogger begin and end calls.
 * It matches InnerListChangeTask except for the action type and that extra false argument.
 * Throwables that ExceptionFilter judges ignorable are swallowed.
 */
package app.ui;

public final class ListChangeTask implements Runnable {
    public final RustLinkerBiz owner;
    public final int index;
    public final ListChangeSource changeSource;

    @Override
    public final void run() {
        TraceLogger.begin("RustLinker@e1b8.newEventListener$1$onListChange$1");
        try {
            PriorityChannelTask priorityTask = owner.linkUserManager;
            int index = this.index;
            ListChangeSource changeSource = this.changeSource;

            MainThreadRunner10.runOnMainThread(new UserListChangedAction(index, changeSource, priorityTask, false));
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("RustLinker@e1b8.newEventListener$1$onListChange$1");
    }

    public ListChangeTask(RustLinkerBiz owner, int index, ListChangeSource changeSource) {
        super();
        this.owner = owner;
        this.index = index;
        this.changeSource = changeSource;
    }
}
