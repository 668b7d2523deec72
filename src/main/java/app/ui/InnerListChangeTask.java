/*
 * When run, posts an InnerUserListChangedAction to the main thread carrying the stored index,
 * change source and the owner's linkUserManager, inside TraceLogger begin and end calls.
 * Throwables that ExceptionFilter judges ignorable are swallowed; others are rethrown.
 */
package app.ui;

public final class InnerListChangeTask implements Runnable {
    public final RustLinkerBiz owner;
    public final int index;
    public final ListChangeSource changeSource;

    @Override
    public final void run() {
        TraceLogger.begin("RustLinker@e1b8.newEventListener$1$onInnerListChange$1");
        try {
            // The manager is read when the task runs, not when it is built, so the posted action
            // gets whatever the owner holds at that moment.
            PriorityChannelTask priorityTask = owner.linkUserManager;
            int index = this.index;
            ListChangeSource changeSource = this.changeSource;

            MainThreadRunner10.runOnMainThread(new InnerUserListChangedAction(index, changeSource, priorityTask));
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("RustLinker@e1b8.newEventListener$1$onInnerListChange$1");
    }

    public InnerListChangeTask(RustLinkerBiz owner, int index, ListChangeSource changeSource) {
        super();
        this.owner = owner;
        this.index = index;
        this.changeSource = changeSource;
    }
}
