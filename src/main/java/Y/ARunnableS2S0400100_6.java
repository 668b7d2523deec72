/*
 * A Runnable with two modes that start guidance through the ShowTracker's guidanceHelper for two
 * LivePlayFragment references. Both modes then record two entries in a KeyValueStore11 and call
 * apply on it. The modes differ only in the first argument of the end entry: 1 for mode 0 and 2
 * for mode 1. Each body sits inside a TraceLogger begin/end pair and drops throwables that
 * ExceptionFilter.isIgnorable accepts.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.KeyValueStore11;
import app.ui.ShowTracker;
import app.ui.TraceLogger;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public class ARunnableS2S0400100_6 implements Runnable {
    /**
     * Fixed at construction. Only 0 and 1 select a body; other values make run() a no-op.
     */
    public final int switching_field;
    public Object strategy;
    public Object fragment;
    public Object otherFragment;
    public Object reporter;
    /**
     * The same timestamp is formatted twice, once by formatStartTime and once by formatEndTime.
     * That puts both entries from one run on the same source value.
     */
    public long timestamp;

    public ARunnableS2S0400100_6(ShowTracker showTracker, LivePlayFragment livePlayFragment, LivePlayFragment livePlayFragment2, KeyValueStore11 monitorReporter, long timestamp, int switchingField)
    {
        super();
        this.switching_field = switchingField;
        this.strategy = showTracker;
        this.fragment = livePlayFragment;
        this.otherFragment = livePlayFragment2;
        this.reporter = monitorReporter;
        this.timestamp = timestamp;
    }

    public static final void startGuidanceForFreshMan$lambda$2$lambda$0(ARunnableS2S0400100_6 runnable) {
        TraceLogger.begin("FreshmanGuideStrategy@122b.startGuidanceForFreshMan$1");
        try {
            // getBaseTime is read before startGuidance is called, so the value used as the start
            // entry's key is taken before guidance begins.
            long baseTime = ShowTracker.getBaseTime();
            ((ShowTracker) runnable.strategy).guidanceHelper.startGuidance((LivePlayFragment) runnable.fragment, (LivePlayFragment) runnable.otherFragment);
            KeyValueStore11 monitorReporter = (KeyValueStore11) runnable.reporter;
            long timestamp = runnable.timestamp;
            monitorReporter.putValue(baseTime, ShowTracker.formatStartTime(timestamp));
            monitorReporter.putValue(1, ShowTracker.formatEndTime(timestamp));
            // apply is called once, after both putValue calls, so the start and end entries go
            // through the same apply.
            monitorReporter.apply();
        }
        catch (Throwable th) {
            // Ignorable throwables are swallowed and the trace end still runs. All others leave
            // run() with the throwable.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FreshmanGuideStrategy@122b.startGuidanceForFreshMan$1");
    }

    public static final void startGuidanceForFreshMan$lambda$2$lambda$1(ARunnableS2S0400100_6 runnable) {
        TraceLogger.begin("FreshmanGuideStrategy@122b.startGuidanceForFreshMan$2");
        try {
            long baseTime = ShowTracker.getBaseTime();
            ((ShowTracker) runnable.strategy).guidanceHelper.startGuidance((LivePlayFragment) runnable.fragment, (LivePlayFragment) runnable.otherFragment);
            KeyValueStore11 monitorReporter = (KeyValueStore11) runnable.reporter;
            long timestamp = runnable.timestamp;
            monitorReporter.putValue(baseTime, ShowTracker.formatStartTime(timestamp));
            // This is the only line that differs from mode 0's body: the end entry uses 2 instead
            // of 1.
            monitorReporter.putValue(2, ShowTracker.formatEndTime(timestamp));
            monitorReporter.apply();
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FreshmanGuideStrategy@122b.startGuidanceForFreshMan$2");
    }

    // Dispatches to the body selected by switching_field
    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                startGuidanceForFreshMan$lambda$2$lambda$0(this);
                return;
            case 1:
                startGuidanceForFreshMan$lambda$2$lambda$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return switching_field + "_" + super.toString();
    }
}
