/*
 * Pairs a scheduled future with an AtomicBoolean cancellation flag, both fixed at construction.
 */
package app.ui;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 调度的异步任务
 */
public final class ScheduledTask3 {

    /**
     * 异步任务
     */
    public final ScheduledFuture<?> future;

    /**
     * The caller's AtomicBoolean is kept by reference, so changes through either reference are
     * seen by both.
     */
    public final AtomicBoolean cancelled;

    public ScheduledTask3(ScheduledFuture<?> scheduledFuture, AtomicBoolean atomicBoolean) {
        this.future = scheduledFuture;
        this.cancelled = atomicBoolean;
    }

}
