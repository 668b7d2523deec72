/*
 * Wraps the host performance monitor named "live_fluency_metric" and presents its readings as
 * fluency scores. start registers an FPS listener and a JSON listener on that monitor and posts
 * tickRunnable to the main-thread handler. stop clears the handler queue, stops the monitor and
 * restores the default rates. notifyListeners pushes the current FPS value to the registered
 * Function1 listeners, but only while started. Every getter ignores its window argument: the
 * average, plain and minimum FPS getters return refreshRate, and the current, jank and drop
 * getters return currentFps.
 */
package app.ui;

import lambda.IndexedRunnable;

import android.os.Looper;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveForceRefreshRateSetting;
import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 流畅度监控 直播间持续监测
 */
public final class FluencyMonitor2 extends DataSource15 {
    /**
     * Insertion-ordered, so listeners are invoked in the order they were added; adding the same
     * listener twice keeps a single entry.
     */
    public final Set<Function1<Float, Unit>> listeners = new LinkedHashSet<>();
    /**
     * The start, stop and destroy methods all act on this one monitor.
     */
    public final PerformanceMonitor5 performanceMonitor = ServiceLocator26.getService(IHostPerformanceMonitor.class).Zp0("live_fluency_metric");
    /**
     * Both rates default to 60 and stop resets them to 60. They are volatile so a write on one
     * thread is seen by getters on another.
     */
    public volatile double displayRefreshRate = 60.0d;
    public volatile double refreshRate = 60.0d;
    public long lastReportTime;
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    /**
     * Defaults to 60. The constructor replaces it with the monitor's reported frame rate unless
     * the forced-refresh-rate setting is on.
     */
    public int sampleRate = 60;
    /**
     * Returned by getCurrentFps, getJankRate and getDropRate; stop resets it to 0.
     */
    public volatile float currentFps;
    public boolean reportPending;
    /**
     * Set by start and cleared by stop. notifyListeners delivers nothing while it is false, and
     * destroy leaves it unchanged.
     */
    public boolean started;

    public FluencyMonitor2() {
        if (!LiveForceRefreshRateSetting.INSTANCE.getValue()) {
            this.sampleRate = this.performanceMonitor.getFrameRate();
        }
    }

    @Override
    public final void addListener(FluencyListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final float getAverageFps(int window) {
        return (float) this.refreshRate;
    }

    @Override
    public final float getFps(int window) {
        return (float) this.refreshRate;
    }

    @Override
    public final float getCurrentFps(int window) {
        return this.currentFps;
    }

    @Override
    public final float getMinFps(int window) {
        return (float) this.refreshRate;
    }

    @Override
    public final void notifyListeners() {
        // Returns early when no listener is registered or start has not run. Otherwise each
        // listener receives getFps(15), which is refreshRate; for example, right after start with
        // the defaults, every listener gets 60.0.
        if (!this.listeners.isEmpty() && this.started) {
            float f = getFps(15);
            Iterator<Function1<Float, Unit>> it = this.listeners.iterator();
            while (it.hasNext()) {
                Function1<Float, Unit> next = it.next();
                next.invoke(f);
            }
        }
    }

    @Override
    public final float getJankRate(int window) {
        return this.currentFps;
    }

    @Override
    public final float getDropRate(int window) {
        return this.currentFps;
    }

    @Override
    public final void destroy() {
        this.performanceMonitor.stop();
    }

    @Override
    public final void start() {
        // Each call creates and registers a fresh FPS listener and a fresh JSON listener on the
        // monitor.
        this.performanceMonitor.addFpsListener(new FluencyFpsListener(this));
        this.started = true;
        ViewUtils5.postRunnable(this.mainHandler, this.tickRunnable);
        this.performanceMonitor.addJsonListener(new FluencyJsonListener(this));
    }

    @Override
    public final void stop() {
        this.mainHandler.removeCallbacks(this.tickRunnable);
        // Passing null removes every runnable and message queued on this handler, not just the
        // tick.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.performanceMonitor.stop();
        this.started = false;
        // Rates go back to 60 and currentFps to 0, so a later start does not report values left
        // over from the previous session.
        this.displayRefreshRate = 60.0d;
        this.refreshRate = 60.0d;
        this.currentFps = 0.0f;
    }

    /**
     * Field initializers run in textual order before the constructor body, so tickRunnable already
     * exists when start posts it.
     */
    public final IndexedRunnable tickRunnable = new IndexedRunnable(this, 138);
}
