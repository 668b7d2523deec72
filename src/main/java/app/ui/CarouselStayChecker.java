/*
 * Polls on a handler, for a limited time, whether a feed item's video reset has become pending.
 * Each run measures uptime since startTime. While no reset is pending and the limit has not
 * passed, it reposts itself 150 ms later. Once a reset is pending, it invokes the callback with
 * the two stored flags and stops polling. If the limit passes first, it stops without calling
 * back.
 */
package app.ui;

import android.os.Handler;
import android.os.SystemClock;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarouselStayChecker implements Runnable {
    public final long maxDuration;
    public final Function2<Boolean, Boolean, Unit> callback;
    public final long startTime;
    public final boolean firstFlag;
    public final boolean flag;
    public final FeedItemModuleImpl itemModule;
    public final Handler handler;

    public CarouselStayChecker(long startTime, FeedItemModuleImpl itemModule, Function2<Boolean, Boolean, Unit> callback, boolean firstFlag, boolean flag, long maxDuration, BPEAHandler handler) {
        this.startTime = startTime;
        this.itemModule = itemModule;
        this.callback = callback;
        this.firstFlag = firstFlag;
        this.flag = flag;
        this.maxDuration = maxDuration;
        this.handler = handler;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FeedItemModuleImpl@ed3f.registerCarouselImageStayObserver$1$runnable$1");
        long elapsedTime;
        try {
            // Uptime is used, so deep sleep does not count; e.g. startTime 1000 and maxDuration
            // 500 keep polling at uptime 1400 (400 ms elapsed) and stop silently at 1550 (550 ms
            // elapsed).
            elapsedTime = SystemClock.uptimeMillis() - this.startTime;
        } catch (Throwable throwable) {
            // A throwable the filter accepts ends the trace and aborts this run; any other
            // throwable propagates to the handler.
            if (ExceptionFilter.shouldSwallow(throwable)) {
                TraceLogger.end("FeedItemModuleImpl@ed3f.registerCarouselImageStayObserver$1$runnable$1");
                return;
            }
            throw throwable;
        }
        try {
            if (!this.itemModule.videoResetPending) {
                // Check again after 150 ms while the stay time has not run out
                if (elapsedTime < this.maxDuration) {
                    ViewUtils5.postDelayed(150L, this.handler, this);
                }
            } else {
                this.callback.invoke(Boolean.valueOf(this.firstFlag), Boolean.valueOf(this.flag));
            }
        } catch (Throwable ignored) {
        }
        TraceLogger.end("FeedItemModuleImpl@ed3f.registerCarouselImageStayObserver$1$runnable$1");
    }
}
