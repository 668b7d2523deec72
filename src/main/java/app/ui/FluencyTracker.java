/*
 * Measures scroll smoothness per UI sign. The constructor reads a sampling rate and runs decide to
 * fix whether tracing is forced on, forced off or left to a global environment flag. startTrace
 * creates or reuses a trace in the registry and posts a Choreographer frame callback. stopTrace
 * removes that callback, turns the recorded frame samples into a FluencyReport of frame-rate and
 * jank buckets, optionally emits it as an event, and always drops the trace from the registry. The
 * state shared between the two calls is the registry entry for the UI sign.
 */
package app.ui;

import android.os.SystemClock;

import com.zenlafen.tasm.LynxEnv;
import com.zenlafen.tasm.base.TraceController;
import com.zenlafen.tasm.base.TraceEvent;
import com.zenlafen.tasm.eventreport.LynxEventReporter;
import com.zenlafen.tasm.fluency.FluencySample;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;

import app.lynx.LynxContext;

public final class FluencyTracker {

    public final SecureRandom random = new SecureRandom();
    /**
     * Negative means no sampling. Values from 0 to 1 are used as a probability in decide.
     */
    public double sampleRate = -1.0;
    public ForceMode mode;
    public boolean decided;
    public TriState forceSetting;
    public final FluencyTraceRegistry registry;

    public FluencyTracker(LynxContext lynxContext) {
        LynxContext lynxContext1 = lynxContext;

        mode = ForceMode.NON_FORCED;
        forceSetting = TriState.UNSET;
        LynxFluencyConfig config = lynxContext.fluencyConfig;
        // Without a fluency config the rate is -1, so decide falls back to forceSetting.
        double rate = config != null ? config.sampleRate : -1.0;

        this.sampleRate = rate;
        this.decided = false;
        // decide runs before the registry exists; it only touches mode and decided.
        this.decide();
        this.registry = new FluencyTraceRegistry(lynxContext1);
    }

    public final boolean isEnabled() {
        // In NON_FORCED mode, compareAndSet lets only the first caller read the external env flag
        // into the shared FluencySample cache. Later calls return the cached value.
        if (this.mode == ForceMode.NON_FORCED) {
            if (FluencySample.LIZ.compareAndSet(true, false)) {
                FluencySample.LIZIZ = LynxEnv.getBooleanFromExternalEnv(FluencyKeys.ENABLE_FLUENCY_TRACE, false);
            }

            return FluencySample.LIZIZ;
        }

        return this.mode == ForceMode.FORCED_ON;
    }

    public final void startTrace(int uiSign, String scrollType) {
        HashMap<String, String> tags;
        FluencyTraceConfig traceInfo;
        if (this.registry != null && this.isEnabled()) {
            traceInfo = new FluencyTraceConfig();
            traceInfo.scene = "scroll";
            traceInfo.tag = scrollType;
            traceInfo.sampleRate = this.sampleRate;
            traceInfo.forceSetting = this.forceSetting;

            FluencyTraceRegistry traceRegistry = this.registry;
            // A trace already in the map is reused and keeps the target config from its first
            // creation. The config built above then matters only for the trace event tags.
            FluencyTrace trace = traceRegistry.traces.get(uiSign);
            if (trace == null) {
                LynxContext host = traceRegistry.hostRef.get();
                if (host == null) {
                    return;
                }
                trace = new FluencyTrace(host);
                trace.target = new FluencyEventTarget(host.instanceId, traceInfo);
                traceRegistry.traces.put(uiSign, trace);
            }
            // A trace that is already running is not reset, so repeated starts for one sign keep
            // the original timing.
            if (!trace.started) {
                trace.frameTimestamps.clear();
                trace.firstFrameTime = -1L;
                trace.lastFrameTime = -1L;
                trace.frameCount = 0;
                trace.frameCallback = new FrameCallbackDispatcher(trace, 1);
                try {
                    trace.startTime = SystemClock.elapsedRealtime();
                    ChoreographerProvider.get().postFrameCallback(trace.frameCallback);
                } catch (Exception e) {
                    // If posting the frame callback throws, the counters and start time are
                    // cleared back to their "unset" values.
                    trace.started = false;
                    trace.firstFrameTime = -1L;
                    trace.lastFrameTime = -1L;
                    trace.frameCount = 0;
                    trace.frameCallback = null;
                    trace.startTime = -1L;
                }
                trace.started = true;
            }

            // The start marker is written only while system tracing is active. It is written on
            // every call, even when the trace was already running.
            if (TraceController.isTracingStarted()) {
                tags = new HashMap<String, String>();
                tags.put("scene", traceInfo.scene);
                tags.put("tag", traceInfo.tag);
                TraceEvent.LJIIL(0, "StartFluencyTrace", tags);
            }
        }
    }


    public final void stopTrace(int uiSign) {
        if (this.registry != null && this.isEnabled()) {
            FluencyTraceRegistry traceRegistry = this.registry;
            FluencyTrace trace = traceRegistry.traces.get(uiSign);
            if (trace != null) {
                if (trace.started) {
                    // Duration is wall-clock time since startTrace, independent of the frame
                    // timestamps.
                    trace.durationMs = SystemClock.elapsedRealtime() - trace.startTime;
                    if (trace.frameCallback != null) {
                        ChoreographerProvider.get().removeFrameCallback(trace.frameCallback);
                    }
                    FluencyReport report = new FluencyReport();
                    report.durationMs = trace.durationMs;
                    // The fps formula implies nanosecond frame times. For example, 61 frames over
                    // 1,000,000,000 ns gives 60 * 1e9 / 1e9 = 60 fps. With a non-positive span or
                    // fewer than two frames, no report is built.
                    long elapsed = trace.lastFrameTime - trace.firstFrameTime;
                    if (elapsed > 0L) {
                        int frameCount = trace.frameCount;
                        if (frameCount > 1) {
                            report.fps = (int) (long) ((frameCount - 1) * 1E06 * 1000.0 / elapsed);
                            report.lastSeq = trace.lastSeq;
                            // lastSeq is moved into the report and reset, so a later trace on this
                            // object starts fresh.
                            trace.lastSeq = -1;
                            if (!trace.frameTimestamps.isEmpty()) {
                                LinkedList<Long> frames = trace.frameTimestamps;
                                // The sample list is swapped for a new one before it is processed,
                                // leaving the trace with an empty list.
                                trace.frameTimestamps = new LinkedList<>();
                                if (!frames.isEmpty()) {
                                    // Caps the dropped-frame count per sample. If lastSeq was -1,
                                    // the cap is -2 and the outer max clamps every sample to 0, so
                                    // none count as slow.
                                    int maxDropped = report.lastSeq - 1;
                                    for (Long frame : frames) {
                                        // number of frame intervals this frame spanned beyond the first one
                                        int frameUnit = (int) 1666.6666666666667;
                                        // Ceiling of the sample divided by 1666 units (one 16.67
                                        // ms frame), minus one. For example, a sample of 5000 (50
                                        // ms) gives ceil(3.0012) = 4, so 3 frames are dropped. The
                                        // delay is then 50 - 16 = 34 ms, and the sample counts as
                                        // slow and jank3.
                                        int dropped = Math.max(Math.min((int) ((frame.longValue() + (frameUnit - 1)) / frameUnit - 1L), maxDropped),
                                                0);
                                        long delay = frame / 100L - (long) 16.666666666666668;
                                        // Every sample counts toward totalFrames, whether or not
                                        // it dropped frames.
                                        report.totalFrames++;
                                        // The buckets are cumulative. A sample with 25 or more
                                        // dropped frames is added to the slow, jank3, jank7 and
                                        // jank25 totals alike.
                                        if (dropped >= 1) {
                                            report.slowFrames++;
                                            report.slowFrameTotal += delay;
                                            if (dropped >= 3) {
                                                report.jank3Count++;
                                                report.jank3Total += delay;
                                                if (dropped >= 7) {
                                                    report.jank7Count++;
                                                    report.jank7Total += delay;
                                                    if (dropped >= 25) {
                                                        report.jank25Count++;
                                                        report.jank25Total += delay;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                LynxContext host = trace.hostRef.get();
                                // The event is sent only if the host is still alive and has
                                // fluency reporting enabled. The report is discarded otherwise.
                                if (host != null && host.isFluencyReportEnabled()) {
                                    FluencyEventTarget target = trace.target;
                                    if (target != null) {
                                        FluencyReportProps props = new FluencyReportProps(target, report);
                                        LynxEventReporter.onEvent("lynxsdk_fluency_event", target.instanceId, props);
                                    }
                                }
                            }
                        }
                    }
                    trace.started = false;
                }
                // The entry is removed even if the trace never started, so the next startTrace
                // builds a fresh trace with the current config.
                traceRegistry.traces.remove(uiSign);
            }

            // Unlike the start marker, the stop marker is written without checking whether tracing
            // is active.
            TraceEvent.LJIIJ(0, "StopFluencyTrace");
        }
    }

    /**
     * With a rate of 0 or more, a single draw fixes the mode. The draw sets the mode to FORCED_ON
     * or FORCED_OFF, so later calls do not redraw. With a rate of 0.1, a draw of 0.05 turns
     * tracing on and 0.5 turns it off. Any rate of 1 or more always turns it on, since nextDouble
     * is below 1. With a negative rate, a set forceSetting maps TRUE to FORCED_ON and FALSE to
     * FORCED_OFF. UNSET leaves the mode unchanged.
     */
    public final void decide() {
        if (this.sampleRate >= 0.0) {
            if (!this.decided || this.mode == ForceMode.NON_FORCED) {
                this.decided = true;
                if (!(this.random.nextDouble() <= this.sampleRate)) {
                    this.mode = ForceMode.FORCED_OFF;
                } else {
                    this.mode = ForceMode.FORCED_ON;
                }
            }

        } else if (this.forceSetting != TriState.UNSET) {
            this.mode = this.forceSetting == TriState.TRUE ? ForceMode.FORCED_ON : ForceMode.FORCED_OFF;
        }
    }

}
