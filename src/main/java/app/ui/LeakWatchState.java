/*
 * Shared static state for leak watching and dumping: a replaceable leak checker, running and leak
 * flags, the latest dump result, and a scheduled executor that ViewUtils5 creates with a pool size
 * of 1.
 */
package app.ui;

import java.util.concurrent.ScheduledExecutorService;

/**
 * 泄漏检测状态管理类
 */
public final class LeakWatchState {
    public static LeakChecker leakChecker = new DefaultLeakChecker();

    public static boolean sRunning = false;

    public static boolean sLeaked;

    public static volatile DumpResult sDumpResult;

    public static final ScheduledExecutorService sExecutor = ViewUtils5.newScheduledThreadPool(1);
}
