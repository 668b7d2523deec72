/*
 * Runnable that only marks an empty trace section and performs no other work.
 */
package app.ui;

public final class PrepareExecutorTask implements Runnable {

    @Override
    public final void run() {
        TraceLogger.begin("MsgDispatcher@dd45.prepareExecutor$1");
        TraceLogger.end("MsgDispatcher@dd45.prepareExecutor$1");
    }
}
