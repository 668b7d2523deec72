/*
 * Declares a prepare step plus accessors for executors named io, main and scheduled.
 */
package app.ui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public interface ExecutorProvider9 {
    void prepare();

    ExecutorService getIoExecutor();

    ExecutorService getMainExecutor();

    ScheduledExecutorService getScheduledExecutor();
}
