/*
 * Gathers per-stage frame counts and forwards the positive ones to a VideoFrameStaticsManager.
 * setCounts stores capture, pre-effect and pre-encode values in per-type counters, and
 * flushCounter records and zeros them under each counter's lock; types sharing LIVE's type value
 * skip the counters and record at once. The constructor lazily starts the EncodeService handler
 * thread and schedules a PeriodicTask around releaseTask on it. onRelease posts a runnable
 * carrying the service and releaseTask, then releases and drops the stats manager.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS79S0200000_13;

import android.os.Handler;

import com.ss.ttlivestreamer.core.statics.VideoFrameStaticsManager;
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FrameStatsRecorder implements Releasable4 {
    /**
     * Insertion-ordered; the constructor fills it with the capture, pre-effect and pre-encode
     * counters, and any type without an entry is a no-op in setCounts and flushCounter.
     */
    public final Map<DurationType, FrameCounter> counters = new LinkedHashMap();
    public boolean liveCounted;
    public final EncodeService service;
    public final double periodMs;
    public VideoFrameStaticsManager statsManager;
    public final ARunnableS105S0100000_20 releaseTask;

    public FrameStatsRecorder(PushConfig config) {
        this.service = config.services.getService(EncodeService.class);
        // The period is a double truncated to whole milliseconds wherever it is used; e.g. 1000.9
        // becomes 1000.
        this.periodMs = config.builder.ttlhABSettingsConfigs.LJJIJIIJI();
        config.builder.ttlhABSettingsConfigs.LJIILLIIL();
        this.statsManager = new VideoFrameStaticsManager();
        this.liveCounted = true;
        this.releaseTask = new ARunnableS105S0100000_20(this, 304);
        counters.put(DurationType.DURATION_TYPE_CAPTURE, new FrameCounter());
        counters.put(DurationType.DURATION_TYPE_PRE_EFFECT, new FrameCounter());
        counters.put(DurationType.DURATION_TYPE_PRE_ENCODE, new FrameCounter());
        if (this.service != null) {
            long period = (long) this.periodMs;
            // Lazily start the service's handler thread, then schedule the periodic flush on it.
            if (this.service.handler == null) {
                synchronized (EncodeService.class) {
                    // The second null check inside the class lock keeps two recorders built at the
                    // same time from starting two threads.
                    if (this.service.handler == null) {
                        SafeHandlerThread thread = HandlerThreadFactory.create(0, this.service.threadName);
                        thread.start();
                        this.service.handler = thread.getHandler();
                    }
                }
            }
            Handler handler = this.service.handler;
            PeriodicTask task = new PeriodicTask(period, handler, this.releaseTask);
            // The task is stored keyed by releaseTask, and it is posted after one period only if
            // the handler exists.
            this.service.scheduledTasks.put(this.releaseTask, task);
            Handler current = this.service.handler;
            if (current != null) {
                HandlerUtils.postDelayed(period, current, task);
            }
        }
    }

    @Override
    public void onRelease() {
        EncodeService service = this.service;
        if (service != null) {
            Handler handler = service.handler;
            if (handler != null) {
                HandlerUtils.post(handler, new ARunnableS79S0200000_13(service, this.releaseTask, 88));
            }
        }
        // The stats manager is released and cleared at once rather than on the handler, so later
        // record calls do nothing.
        if (this.statsManager != null) {
            this.statsManager.release();
        }
        this.statsManager = null;
    }

    public void setCounts(DurationType type, int count, int total) {
        // With liveCounted true only the LIVE constant itself records; otherwise only LINKMIC
        // does, and any other type sharing the value is dropped.
        if (type.getType() == DurationType.DURATION_TYPE_LIVE.getType()) {
            if (this.liveCounted) {
                if (type == DurationType.DURATION_TYPE_LIVE) {
                    record(type, count, total, (long) this.periodMs);
                    return;
                }
                return;
            }
            if (type == DurationType.DURATION_TYPE_LINKMIC) {
                record(type, count, total, (long) this.periodMs);
                return;
            }
            return;
        }
        FrameCounter counter = counters.get(type);
        if (counter == null) return;
        // New values overwrite the stored pair rather than adding to it.
        synchronized (counter) {
            counter.count = count;
            counter.total = total;
        }
    }

    public void flushCounter(DurationType type, long period) {
        FrameCounter counter = counters.get(type);
        if (counter == null) return;
        // Reading, recording and zeroing under one lock keeps a setCounts call from landing
        // between the record and the reset.
        synchronized (counter) {
            record(type, counter.count, counter.total, period);
            counter.count = 0;
            counter.total = 0;
        }
    }

    public void record(DurationType type, int count, int total, long period) {
        // A zero or negative count or total is skipped, as is any call after onRelease has nulled
        // the manager.
        if (count > 0 && total > 0) {
            if (this.statsManager != null) {
                this.statsManager.record(type.getType(), count, total, period);
            }
        }
    }
}
