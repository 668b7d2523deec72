/*
 * Per-tag attribution session that, once sampled in, runs the optional collectors selected by bits
 * of the configured priority mask. start registers the tag, decides once whether this session is
 * sampled, builds the collectors whose bits are set, then launches them and marks the session
 * running. record and appendStack feed stack labels into a StackBuffer and the Java sampler. stop
 * shuts each collector down, hands buffered stacks to their callback, reports the sample count and
 * schedules a diagnosis flush. Results leave through callbacks that post work onto a lazily
 * created handler, and record does nothing until start has set the session running.
 */
package app.ui;

import app.lambdas.ItemsTaskRunnable;
import app.lambdas.MonitorRunnable;
import app.lambdas.TaggedRunnable;

import android.os.Handler;
import android.os.SystemClock;

import com.bytedance.jarvis.core.Jarvis;
import com.bytedance.jarvis.trace.stack.AttributionJavaMonitor;
import com.bytedance.jarvis.trace.stack.NativeSamplingMonitor;
import com.bytedance.jarvis.trace.stack.SamplingToken;
import com.bytedance.otis.attribution.collector.ThreadMonitor;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AttributionSession implements AttributionTrace {
    /**
     * Copied from the config's cached flag in start; gates flushDiagnosis.
     */
    public boolean diagnosisEnabled;
    public StackCollector stackCollector;
    public StackBuffer stackBuffer;
    public ThreadMonitor threadMonitor;
    public TimingSession timingSession;
    public JavaStackSampler javaSampler;
    public JavaCaptureSession javaCapture;
    public NativeCaptureSession nativeCapture;
    public long startTimeMillis;
    public final String tag;
    /**
     * Stacks recorded since the last stop; stop reports it to the sampling policy, uses it as the
     * Java sampler's next interval, then resets it.
     */
    public int sampleCount;
    /**
     * Sampling decision: -1 undecided, 1 sampled in, 0 sampled out. start rolls only while it is
     * -1, so later starts reuse the first decision.
     */
    public int sampled;
    /**
     * True from a start that finds the session enabled until the next stop; guards record and
     * repeated launches.
     */
    public boolean running;
    /**
     * Created on first use from HandlerSupplier; every callback posts its work here.
     */
    public final LazyValue handler;

    public AttributionSession(String tag) {
        this.tag = tag;
        this.sampled = -1;
        this.handler = LazyFactory.lazy(new HandlerSupplier());
    }

    /**
     * Works without a running session and creates the buffer on demand. A first append counts as
     * one sample; later appends leave the count unchanged.
     */
    @Override
    public final void appendStack(String stack) {
        if (this.stackBuffer == null) {
            this.stackBuffer = new StackBuffer();
        }
        StackBuffer stackBuffer = this.stackBuffer;
        if (stackBuffer != null) {
            stackBuffer.append(stack);
            if (this.sampleCount == 0) {
                this.sampleCount = 1;
            }
        }
    }

    /**
     * Needs a non-zero priority mask, plus either global enabling or a sampled-in session; with
     * priority 0 nothing runs, whatever the sampling result.
     */
    @Override
    public final boolean isEnabled() {
        return AttributionConfig.config.priority != 0
                && (AttributionConfig.config.enabled || this.sampled == 1);
    }

    /**
     * Items go to the handler only when priority bit 4 is set and the list is non-empty; they are
     * not handled on the caller's thread.
     */
    @Override
    public final void recordItems(final String label, final ArrayList<CustomModel> items) {
        if (!this.isEnabled()) return;
        if ((AttributionConfig.config.priority & 4) == 0) return;
        if (items.size() == 0) return;
        HandlerUtils.postRunnable(
                this.getHandler(), new ItemsTaskRunnable(this, label, items, 6));
    }

    public final Handler getHandler() {
        return (Handler) this.handler.getValue();
    }

    /**
     * Runs only when start set the diagnosis flag. It bumps the batcher's pending count and
     * schedules the shared flush task after the configured delay.
     */
    public final void flushDiagnosis() {
        if (!this.diagnosisEnabled) return;
        AttributionBatcher.pendingCount = AttributionBatcher.pendingCount + 1;
        HandlerUtils.postDelayed(
                AttributionConfig.config.delayMillis,
                this.getHandler(),
                AttributionBatcher.flushTask);
    }

    /**
     * Calls the sampler's end first, so a capture opened on the previous event is closed before
     * this label is counted; onEvent may then open a capture for this one.
     */
    @Override
    public final void record(final String stack) {
        if (!this.isEnabled()) return;
        if (!this.running) return;
        final StackBuffer stackBuffer = this.stackBuffer;
        if (stackBuffer == null) return;
        final JavaStackSampler javaSampler = this.javaSampler;
        if (javaSampler != null) {
            javaSampler.end();
        }
        stackBuffer.append(stack);
        this.sampleCount = this.sampleCount + 1;
        JavaStackSampler javaSampler2 = this.javaSampler;
        if (javaSampler2 != null) {
            javaSampler2.onEvent(stack);
        }
    }

    @Override
    public final void setStackCollector(final StackReporter stackReporter) {
        this.stackCollector = stackReporter;
    }

    @Override
    public final void setStartTime(final long start) {
        this.startTimeMillis = start;
    }

    /**
     * The sampling roll happens only while sampled is -1; repeated starts skip it and only re-run
     * the launch section further down.
     */
    @Override
    public final void start(final float samplingWeight) {
        AttributionConfig.activeSessions.add(this.tag);
        final int priority = AttributionConfig.config.priority;
        if (priority != 0 && this.sampled == -1) {
            float rand = new Random().nextFloat();
            float weight = 1.0f;
            int channelWeight = 0;
            // With bit 16 the policy weight for this tag scales samplingWeight, with 25 as
            // neutral: samplingWeight 0.4 and channel weight 50 give 0.8. A missing policy or a
            // zero channel weight leaves the weight at 1, which always samples in.
            if ((priority & 16) != 0) {
                final SamplingPolicy samplingPolicy = AttributionConfig.samplingPolicy;
                if (samplingPolicy != null) {
                    channelWeight = samplingPolicy.getWeight(this.tag);
                    if (channelWeight != 0) {
                        weight = samplingWeight * (channelWeight / 25.0f);
                    }
                }
            } else {
                weight = samplingWeight;
            }
            // Aggressive mode triples the threshold: weight 0.2 samples in on rolls below 0.6.
            if (AttributionConfig.config.aggressive) {
                this.sampled = rand < weight * 3 ? 1 : 0;
            } else {
                this.sampled = rand < weight ? 1 : 0;
            }
            // Collectors are built only if the session ended up enabled, one per set bit. Bits 32
            // and 64 each assign the shared hook, so with both set the native hook is the one
            // kept.
            if (this.isEnabled()) {
                this.diagnosisEnabled = AttributionConfig.config.cached;
                if ((priority & 1) != 0) {
                    final TimingSession timingSession = new TimingSession();
                    this.timingSession = timingSession;
                    timingSession.listener = new PendingQueueDispatcher(this);
                }
                // Bit 2 keeps stacks in a buffer whose entry map goes to PendingMapDispatcher on
                // stop.
                if ((priority & 2) != 0) {
                    if ((this.stackBuffer == null)) {
                        this.stackBuffer = new StackBuffer();
                    }
                    final StackBuffer stackBuffer = this.stackBuffer;
                    if (stackBuffer != null) {
                        stackBuffer.callback = new PendingMapDispatcher(this);
                    }
                }
                if ((priority & 8) != 0) {
                    final ThreadMonitor threadMonitor = new ThreadMonitor(this.tag);
                    this.threadMonitor = threadMonitor;
                    threadMonitor.listener = new ThreadCallback(this);
                }
                if ((priority & 16) != 0) {
                    try {
                        AttributionJavaMonitor.INSTANCE.init();
                    } catch (final Throwable ignored) {}
                    // The interval starts as the channel weight; stop later replaces it with the
                    // session's sample count.
                    final JavaStackSampler javaStackSampler = new JavaStackSampler(channelWeight);
                    this.javaSampler = javaStackSampler;
                    javaStackSampler.callback = new JavaStackCallback(this);
                    final StackBuffer stackBuffer2 = this.stackBuffer;
                    // A stack already pending in the buffer is fed as the first event after
                    // arming, so it is captured when the chosen target index is 0.
                    if (stackBuffer2 != null && stackBuffer2.pendingStack.length() > 0) {
                        final JavaStackSampler javaSampler = this.javaSampler;
                        if (javaSampler != null) {
                            javaSampler.arm();
                        }
                        final JavaStackSampler javaSampler2 = this.javaSampler;
                        if (javaSampler2 != null) {
                            javaSampler2.end();
                        }
                        final JavaStackSampler javaSampler3 = this.javaSampler;
                        if (javaSampler3 != null) {
                            javaSampler3.onEvent(stackBuffer2.pendingStack);
                        }
                    }
                }
                if ((priority & 32) != 0) {
                    final JavaCaptureSession javaCaptureSession = new JavaCaptureSession();
                    this.javaCapture = javaCaptureSession;
                    final File outputDir = AttributionConfig.outputDir;
                    javaCaptureSession.nameListener = new NameCallback(this);
                    HookHolder.hook = new JavaStackHook(javaCaptureSession, outputDir);
                }
                if ((priority & 64) != 0) {
                    final NativeCaptureSession nativeCaptureSession = new NativeCaptureSession();
                    this.nativeCapture = nativeCaptureSession;
                    final File outputDir2 = AttributionConfig.outputDir;
                    nativeCaptureSession.stageListener = new StageCallback(this);
                    HookHolder.hook = new NativeStackHook(nativeCaptureSession, outputDir2);
                }
            }
        }
        // The launch section runs on each start while enabled but returns at once if already
        // running. A start time already given through setStartTime is kept.
        if (this.isEnabled()) {
            if (this.running) return;
            if (this.startTimeMillis == 0L) {
                this.startTimeMillis = System.currentTimeMillis();
            }
            this.running = true;
            final TimingSession timingSession2 = this.timingSession;
            if (timingSession2 != null) {
                timingSession2.captureMetrics = this.startTimeMillis;
                timingSession2.start(false);
            }
            final ThreadMonitor threadMonitor2 = this.threadMonitor;
            if (threadMonitor2 != null) {
                // The thread monitor starts only once: an immediate runnable on the config
                // handler, its sample task after 100 ms and its timeout task after 20 s.
                if (!threadMonitor2.started) {
                    threadMonitor2.started = true;
                    threadMonitor2.active = true;
                    final AttributionConfig instance = AttributionConfig.instance;
                    HandlerUtils.postImmediate(instance.getHandler(), new MonitorRunnable(threadMonitor2, 206));
                    HandlerUtils.postDelayed(100L, instance.getHandler(), threadMonitor2.sampleTask);
                    HandlerUtils.postDelayed(20000L, instance.getHandler(), threadMonitor2.timeoutTask);
                }
            }
            final JavaStackSampler javaSampler2 = this.javaSampler;
            if (javaSampler2 != null) {
                // Picks the event index to capture during this run, unless a target is still
                // pending.
                javaSampler2.arm();
            }
            final JavaCaptureSession javaCapture = this.javaCapture;
            if (javaCapture != null && !javaCapture.started) {
                javaCapture.startNanos = System.nanoTime();
                PerfMonitorHolder.perfMonitor.beginTrace();
                javaCapture.started = true;
            }
            final NativeCaptureSession nativeCapture = this.nativeCapture;
            if (nativeCapture != null && !nativeCapture.started) {
                nativeCapture.startNanos = System.nanoTime();
                final NativeSampleState state = NativeSamplerHolder.state;
                new NativeSamplerInit();
                // Rolls 0 to 999 against rate times 1000: a rate of 0.05 gives 50, so rolls 0 to
                // 49 sample in. Without a sampling config the result is never sampled.
                int roll = new Random().nextInt(1000);
                state.sampled = state.samplingConfig != null
                        && (int) (state.samplingConfig.getSamplingRate() * 1000.0) > roll;
                // Even a sampled-in run starts the native monitor only if sampleStart(100)
                // succeeds; the token from mark is kept for stop, which needs it to be non-null.
                if (state.sampled && SamplingRegistry.getInstance().sampleStart(100)) {
                    if (!state.started) {
                        state.started = true;
                    }
                    final NativeSamplingMonitor instance2 = NativeSamplingMonitor.INSTANCE;
                    state.token = instance2.mark();
                    instance2.setRunning(true);
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(NativeSamplerHolder.class.getName()).append(" start"));
                    SystemClock.uptimeMillis();
                }
                // Set even when native sampling was declined, so stop still resets it.
                nativeCapture.started = true;
            }
        }
    }

    /**
     * Removes the tag on every call, but only an enabled, running session tears its collectors
     * down.
     */
    @Override
    public final void stop() {
        AttributionConfig.activeSessions.remove(this.tag);
        if (!this.isEnabled()) return;
        if (!this.running) return;
        final ThreadMonitor threadMonitor = this.threadMonitor;
        if (threadMonitor != null) {
            threadMonitor.stop(false);
        }
        final TimingSession timingSession = this.timingSession;
        if (timingSession != null) {
            timingSession.finish();
        }
        final JavaStackSampler javaSampler = this.javaSampler;
        if (javaSampler != null) {
            javaSampler.end();
        }
        final JavaCaptureSession javaCapture = this.javaCapture;
        // Perf monitors end only when the monitor is enabled and sampleStop(100) succeeds; the
        // started flag resets either way.
        if (javaCapture != null && javaCapture.started) {
            final PerfMonitorBase perfMonitor = PerfMonitorHolder.perfMonitor;
            if (perfMonitor.enabled) {
                if (SamplingRegistry.getInstance().sampleStop(100)) {
                    perfMonitor.endMonitors();
                }
            }
            javaCapture.started = false;
        }
        final NativeCaptureSession nativeCapture = this.nativeCapture;
        if (nativeCapture != null && nativeCapture.started) {
            final NativeSampleState state = NativeSamplerHolder.state;
            // Requires core initialization, a sampled-in run, a successful stop and the start
            // token. It then marks a new token and posts it to the worker handler.
            if (Jarvis.initialized.get()
                    && state.sampled
                    && SamplingRegistry.getInstance().sampleStop(100)
                    && state.token != null) {
                state.stopTimeMillis = System.currentTimeMillis();
                final NativeSamplingMonitor instance = NativeSamplingMonitor.INSTANCE;
                final SamplingToken token2 = instance.mark();
                instance.setRunning(false);
                HandlerUtils.postRunnable(
                        MonitorHandlers.getWorkerHandler(), new TaggedRunnable(token2, 0));
            }
            nativeCapture.started = false;
        }
        final StackBuffer stackBuffer = this.stackBuffer;
        if (stackBuffer != null) {
            // Flushes a still-pending stack into the map first, so the last event is included.
            if (stackBuffer.pendingStack.length() > 0) {
                stackBuffer.flushStack(stackBuffer.pendingStack);
            }
            // Swaps in a fresh map and clears the pending stack before dispatch, so the callback
            // gets the finished map and later appends go to the new one.
            final ConcurrentHashMap<String, StackEntry> stacks = stackBuffer.stacks;
            stackBuffer.stacks = new ConcurrentHashMap<>();
            stackBuffer.pendingStack = "";
            final MapCallback callback = stackBuffer.callback;
            if (callback != null) {
                callback.dispatch(stacks);
            }
        }
        final SamplingPolicy samplingPolicy = AttributionConfig.samplingPolicy;
        if (samplingPolicy != null) {
            samplingPolicy.recordSample(this.sampleCount, this.tag);
        }
        // The next interval equals this run's count: 5 stacks make the next run capture one of
        // events 0 to 4, and 0 stacks disable capture.
        final JavaStackSampler javaSampler2 = this.javaSampler;
        if (javaSampler2 != null) {
            javaSampler2.interval = this.sampleCount;
        }
        this.sampleCount = 0;
        this.flushDiagnosis();
        this.running = false;
    }
}
