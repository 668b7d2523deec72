/*
 * Three-argument callback that reports a timer event for one view id to a weakly held tracker,
 * carrying the report interval, trigger count and survival duration.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class LynxTimerReporter extends LambdaBase implements ThreeArgCallback {
    public final WeakReference <LynxViewTracker> viewRef;
    public final int viewId;

    public LynxTimerReporter(int i, WeakReference<LynxViewTracker> viewRef) {
        super(3);
        this.viewRef = viewRef;
        this.viewId = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Arguments must be Numbers in this order or the casts throw ClassCastException.
        long reportIntervalSec = ((Number) p0).longValue();
        int triggerCount = ((Number) p1).intValue();
        long survivalDurationSec = ((Number) p2).longValue();

        LynxViewTracker tracker = this.viewRef.get();
        // If the tracker was collected nothing is reported; otherwise invoke(30, 4, 120) sends
        // timer with survival 120, interval 30 and count 4.
        if (tracker != null) {
            int id = this.viewId;
            Pair<String, Long> survivalPair = new Pair<>("lynxViewSurvivalDurationSec", survivalDurationSec);
            Pair<String, Number> intervalPair = new Pair<>("timerReportIntervalSec", reportIntervalSec);
            Pair<String, Integer> triggerPair = new Pair<>("timerTriggerCount", triggerCount);
            Map map = MapUtilsKt.mapOfPairs(survivalPair, intervalPair, triggerPair);
            tracker.trackEvent(id, "timer", map);
        }
        return Unit.INSTANCE;
    }
}
