/*
 * Carries a long and runs one of three tasks by kind. Kinds 0 and 1 pass the long to static
 * callbacks on Dispatcher and TimerV2. Kind 2 is a self-rescheduling task that forces a GC when
 * LeakDetectorState has watchers, then reposts itself on the leak detector's handler using that
 * long.
 */
package Y;

import X.ExceptionFilter;
import X.HandlerUtils;
import X.LeakDetectorState;
import X.TraceLogger;

import android.os.Handler;

import com.bytedance.pitaya.cep_engine.inner.Dispatcher;
import com.bytedance.pitaya.cep_engine.inner.TimerV2;

public class ARunnableS12S0000100_4 implements Runnable {
    // Selects which lambda body run() executes.
    public final int kind;
    /**
     * The argument for kinds 0 and 1 and the repost value for kind 2; every constructor branch
     * stores it unchanged.
     */
    public long timestamp;

    public ARunnableS12S0000100_4(long timestamp, int i) {
        this.kind = i;
        switch (i) {
            case 0:
            case 1:
                this.timestamp = timestamp;
                return;
            default:
                this.timestamp = timestamp;
                return;
        }
    }

    public static final void dispatchGlobal(ARunnableS12S0000100_4 runnable) {
        Dispatcher._lambda$semisugar$dispatchGlobalV2$lambda$3$0(runnable.timestamp);
    }

    public static final void timerTick(ARunnableS12S0000100_4 runnable) {
        TimerV2._lambda$semisugar$timer$lambda$1$0(runnable.timestamp);
    }

    /**
     * Skips GC when no watchers exist and prints only in debug mode. Anything thrown by the check
     * is swallowed, and the repost sits outside the try, so the task is rescheduled whether GC
     * ran, was skipped or threw.
     */
    public final void runGcCheck() {
        try {
            if (LeakDetectorState.watchers.isEmpty()) {
                if (LeakDetectorState.debugEnabled) {
                    System.out.println("LocalLeakWatcher no need executeGc");
                }
            } else {
                try {
                    // gc and runFinalization only request work from the runtime; an Exception from
                    // them is ignored, so the debug message and the repost still run.
                    Runtime.getRuntime().gc();
                    System.runFinalization();
                } catch (Exception ignored) {
                }
                if (LeakDetectorState.debugEnabled) {
                    System.out.println("LocalLeakWatcher force executeGc");
                }
            }
        } catch (Throwable ignored) {
        }
        // Reschedule this task on the watcher's handler.
        Handler handler = (Handler) LeakDetectorState.handlerDelegate.getValue();
        HandlerUtils.postDelayed(this.timestamp, handler, this);
    }

    public static final void runGcTask(ARunnableS12S0000100_4 runnable) {
        TraceLogger.begin("LeakWatcher@97d2.start$gcTask$1");
        try {
            runnable.runGcCheck();
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.end("LeakWatcher@97d2.start$gcTask$1");
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                dispatchGlobal(this);
                return;
            case 1:
                timerTick(this);
                return;
            case 2:
                runGcTask(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
