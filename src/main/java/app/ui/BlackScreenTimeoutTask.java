/*
 * Runnable that reports how long a room's black screen lasted, but only if BlackScreenMonitor
 * still holds a timeout entry for that room, and then logs the recovery. run wraps this work in a
 * Tracer section and rethrows any throwable that ThrowableFilter does not ignore.
 */
package app.ui;

public final class BlackScreenTimeoutTask implements Runnable {
    public final long roomId;

    public BlackScreenTimeoutTask(long roomId) {
        this.roomId = roomId;
    }

    public final void logRecovery() {
        long value = this.roomId;
        // Removing the entry means a second run for the same room finds nothing and reports
        // nothing.
        BlackScreenInfo info = BlackScreenMonitor.timeoutInfos.remove(Long.valueOf(value));
        if (info != null) {
            // now is in whole seconds. With startTime 940 and now 1000 the duration is 60; a
            // startTime later than now is clamped to 0.
            long now = System.currentTimeMillis() / 1000;
            long startTime = info.startTime;
            long recoveryDuration = now - startTime;
            if (recoveryDuration < 0) {
                recoveryDuration = 0;
            }
            BlackScreenMonitor.reportBlackScreen(new BlackScreenReport(0, value, startTime, 0, recoveryDuration));
            StringBuilderPool.release(StringBuilderPool.obtain().append("Black screen timeout recovered for room ").append(value).append(", startTime: ")
                    .append(info.startTime).append(", duration: ").append(recoveryDuration).append('s'));
        }
    }

    @Override
    public void run() {
        Tracer.beginSection("LiveHostNoStreamListener@b659.logBlackStreamInfo$timeoutTask$1");
        try {
            logRecovery();
        } catch (Throwable throwable) {
            if (!ThrowableFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        Tracer.endSection("LiveHostNoStreamListener@b659.logBlackStreamInfo$timeoutTask$1");
    }
}
