/*
 * Runs one of six timer bodies, picked by the kind given at construction, against a payload whose
 * expected type depends on that kind. Every body has the same shape: it opens a named trace label,
 * starts a trace with the inherited trace context, runs its work, and rethrows any throwable that
 * ExceptionFilter does not treat as ignorable. The trace is always ended in finally, but the
 * closing label is reached only when nothing propagates. Kind 0 turns a map of string lists into a
 * channel request body and issues a cache update check, logging any failure instead of throwing.
 */
package app.ui;

import app.runnable.HandlerRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.CheckRequestBodyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Timer task whose body is chosen by the kind passed to the constructor.
public class DispatchTaskRunnable extends BaseTask6 {

    // Object the selected body works on.
    public Object payload;

    // Selects which body run() executes; also shown by toString().
    public final int kind;

    public DispatchTaskRunnable(Object payload, int kind) {
        super();
        // kind is final and fixes the body for the task's lifetime, while payload stays public and
        // mutable, so the object a body casts is whatever payload holds when run() fires.
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Body for kind 0; payload must be a Map of String to List of String, since checkUpdates casts
     * it without checking.
     */
    public static final void run$0(DispatchTaskRunnable task) {
        TraceLogger.begin("CachedPackagesManager@ea5a.startPollUpdates$$inlined$scheduleAtFixedRate$1");
        // The returned flag records whether a trace was actually started, so endTrace in finally
        // runs only to close one.
        boolean tracing = TraceHelper2.startTrace(task.bpeaTraceContext);
        try {
            task.checkUpdates();
        } catch (Throwable t) {
            // Ignorable throwables end the body quietly, and the closing label below is still
            // written; any other throwable skips that label.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        } finally {
            if (tracing) TraceHelper2.endTrace();
        }
        TraceLogger.end("CachedPackagesManager@ea5a.startPollUpdates$$inlined$scheduleAtFixedRate$1");
    }

    public static final void run$1(DispatchTaskRunnable task) {
        TraceLogger.begin("GeckoNG@14e0.checkGeckoSettings$$inlined$schedule$1");
        boolean tracing = TraceHelper2.startTrace(task.bpeaTraceContext);
        try {
            // Body for kind 1; payload must be a BooleanHolder. The flag is set before
            // applySettings, so it stays true even if applying the settings throws an ignorable
            // error and initState is never updated.
            if (!GeckoNgManager.isSettingsReady()) {
                ((BooleanHolder) task.payload).element = true;
                GeckoNgManager.applySettings(GeckoEnvironment.INSTANCE.getSettings());
                // initState stores the enum's ordinal rather than the enum itself, so readers
                // compare against InitState3.Initialized.ordinal().
                GeckoNgManager.initState.set(InitState3.Initialized.ordinal());
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        } finally {
            if (tracing) TraceHelper2.endTrace();
        }
        TraceLogger.end("GeckoNG@14e0.checkGeckoSettings$$inlined$schedule$1");
    }

    public static final void run$2(DispatchTaskRunnable task) {
        TraceLogger.begin("TTLHAdaptive@ddd0.start$5");
        boolean tracing = TraceHelper2.startTrace(task.bpeaTraceContext);
        try {
            ((TTLHAdaptiveManager) task.payload).startTimer("timer");
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        } finally {
            if (tracing) TraceHelper2.endTrace();
        }
        TraceLogger.end("TTLHAdaptive@ddd0.start$5");
    }

    public static final void run$3(DispatchTaskRunnable task) {
        TraceLogger.begin("LyraxPlayerLogEventProcesser@7bbb.startTimer$1");
        boolean tracing = TraceHelper2.startTrace(task.bpeaTraceContext);
        try {
            ((LyraxPlayerLogProcessor) task.payload).flushPlayingStats();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        } finally {
            if (tracing) TraceHelper2.endTrace();
        }
        TraceLogger.end("LyraxPlayerLogEventProcesser@7bbb.startTimer$1");
    }

    public static final void run$4(DispatchTaskRunnable task) {
        TraceLogger.begin("CardOcrActivity@bb9e.initTimer$$inlined$apply$lambda$1");
        boolean tracing = TraceHelper2.startTrace(task.bpeaTraceContext);
        try {
            // Body for kind 4 ignores payload: it builds a handler on the main looper and starts a
            // new thread whose HandlerRunnable gets this task, that handler and the constant 160.
            BPEAHandler h = new BPEAHandler(Looper.getMainLooper());
            new BPEAThread(new HandlerRunnable(task, h, 160)).start();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        } finally {
            if (tracing) TraceHelper2.endTrace();
        }
        TraceLogger.end("CardOcrActivity@bb9e.initTimer$$inlined$apply$lambda$1");
    }

    public static final void run$5(DispatchTaskRunnable task) {
        TraceLogger.begin("Timer@5683.init$1");
        boolean tracing = TraceHelper2.startTrace(task.bpeaTraceContext);
        try {
            ((TimerBoxManager) task.payload).onTimerTick();
        } catch (Exception ignored) {
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        } finally {
            if (tracing) TraceHelper2.endTrace();
        }
        TraceLogger.end("Timer@5683.init$1");
    }


    // Builds the channel map from the payload and runs a cache check update; failures are only logged.
    @SuppressWarnings("unchecked")
    public final void checkUpdates() {
        // Example: a source of {"a": ["x", "y"]} becomes {"a": [TargetChannel("x"),
        // TargetChannel("y")]}, with keys kept in source iteration order because the map is a
        // LinkedHashMap.
        Map<String, List<String>> source = (Map<String, List<String>>) this.payload;
        HashMap<String, List<CheckRequestBodyModel.TargetChannel>> body =
                new LinkedHashMap<>(MapUtils4.mapCapacity(source.size()));
        for (Map.Entry<String, List<String>> entry : source.entrySet()) {
            // Each value passes through ListUtils10.toList before the loop, so the channel list is
            // built from that result rather than from the raw value.
            List<String> ids = ListUtils10.toList(entry.getValue());
            List<CheckRequestBodyModel.TargetChannel> channels =
                    new ArrayList<>(CollectionUtils.sizeOrDefault(ids, 10));
            for (String id : ids) {
                channels.add(new CheckRequestBodyModel.TargetChannel(id));
            }
            body.put(entry.getKey(), channels);
        }

        OptionCheckUpdateParams params = new OptionCheckUpdateParams();
        // This tag marks the update check as coming from the cache update path.
        params.setFrom("gecko_ng_meta_cache_update");

        Object result;
        try {
            NetworkCall call =
                    GeckoRequestFactory.create(GeckoEnvironment.INSTANCE.getEnvironment(), body, params);
            // When the factory returns no call, result is null and nothing is sent.
            result = call == null ? null : call.proceed(null);
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            // A thrown call is wrapped as a ResultFailure so the single exceptionOrNull_impl check
            // below handles both outcomes.
            result = new ResultFailure(t);
            Result2.constructor_impl(result);
        }
        Throwable failure = Result2.exceptionOrNull_impl(result);
        if (failure != null) {
            // Failures are only logged, so checkUpdates never throws for a failed request and the
            // timer body returns normally.
            GeckoLogger.error("GeckoNG", "Cache check update failed", failure);
        }
    }


    // Runs the body selected by kind; unknown kinds fall back to the base run().
    @Override
    public final void run() {
        // Kinds 0 through 5 go to the matching static body; any other value uses the inherited
        // run().
        switch (kind) {
            case 0: run$0(this); break;
            case 1: run$1(this); break;
            case 2: run$2(this); break;
            case 3: run$3(this); break;
            case 4: run$4(this); break;
            case 5: run$5(this); break;
            default: super.run(); break;
        }
    }


    @Override
    public String toString() {
        // Prefixes the kind, so a kind 3 task prints as "3_" followed by the base class text,
        // which tells tasks of this one class apart.
        return kind + "_" + super.toString();
    }
}
