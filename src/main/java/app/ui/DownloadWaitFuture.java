/*
 * Future whose get waits until the gate semaphore has a free permit, then hands it back at once
 * and reports 0 when status is 4, or -2022 otherwise. Only status 3 counts as done, and the timed
 * get and cancelling are not supported.
 */
package app.ui;

import android.os.SystemClock;

import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadWaitFuture implements Future<Object> {
    public final AtomicInteger status = new AtomicInteger(1);
    public final Semaphore gate = new Semaphore(1);

    public DownloadWaitFuture() {
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return this.status.get() == 3;
    }

    @Override
    public final Object get() throws InterruptedException {
        // The first get seen while startElapsedTime is still 0 stamps the elapsed-realtime start
        // and sets retryCount to 3; locking the shared instance keeps two callers from both
        // stamping.
        synchronized (TimingState6.instance) {
            if (TimingState6.startElapsedTime == 0) {
                TimingState6.startElapsedTime = SystemClock.elapsedRealtime();
                TimingState6.retryCount = 3;
            }
        }
        this.gate.acquire();
        this.gate.release();
        return this.status.get() == 4 ? 0 : -2022;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }
}
