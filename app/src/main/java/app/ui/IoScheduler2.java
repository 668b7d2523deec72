package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs blocking work (disk, network) on a pool of background threads that grows as needed. */
public final class IoScheduler2 {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "io");
        t.setDaemon(true);
        return t;
    });

    private IoScheduler2() {
    }

    public static Executor get() {
        return IO;
    }

    public static Executor io() {
        return IO;
    }

    public static Executor ioThread() {
        return IO;
    }

    public static Executor scheduler() {
        return IO;
    }

    public static Executor getScheduler() {
        return IO;
    }

    public static Executor getInstance() {
        return IO;
    }

    public static Executor instance() {
        return IO;
    }
}
