/*
 * Per-module state for the high-ping tip: a bounded window of recent ping values, a show-once flag
 * and a main-looper handler for posting the tip. The thresholds are read once from
 * MobileHighPingOptimizeInfo when the class is initialized, before any instance exists.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdk.game.broadcast.setting.MobileHighPingOptimizeInfo;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HighPingTipsState implements PingStateHandler {
    
    public static final int validReferenceCount;
    
    public static final int tipsTriggerCount;
    
    public static final int highPingValue;

    /**
     * Capacity comes from the static config; ArrayBlockingQueue throws IllegalArgumentException if
     * it is below 1.
     */
    public final ArrayBlockingQueue<Long> recentPings = new ArrayBlockingQueue<>(validReferenceCount);
    public final AtomicBoolean tipsShown = new AtomicBoolean(false);
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    @Override
    public void clearRecentPings() {
        recentPings.clear();
    }

    @Override
    public void reset() {
        // reset also clears tipsShown, which lets the tip fire again; clearRecentPings keeps the
        // flag as it is.
        tipsShown.set(false);
        recentPings.clear();
    }
    
    static {
        MobileHighPingOptimizeInfo config = MobileHighPingOptimizeInfo.INSTANCE;
        validReferenceCount = config.getValue().getValid_high_ping_reference_count();
        tipsTriggerCount = config.getValue().getHigh_ping_tips_trigger_count();
        highPingValue = config.getValue().getHigh_ping_value();
    }
}
