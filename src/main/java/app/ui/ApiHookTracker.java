/*
 * Runs the configured hooks around one hooked API call and times each step when performance
 * tracking is on. The constructor stamps wall-clock and thread-CPU start times; runPreInvoke opens
 * a track for the method id, runs the pre-phase hooks in array order and keeps those that did not
 * end the call in activeHooks; runPostInvoke then runs exactly those hooks in reverse.
 * startHookSpan and endHookSpan wrap each hook and phase with child spans and frequency recording.
 * Since currentTrack and activeHooks are filled by runPreInvoke, it must run before runPostInvoke
 * on the same instance.
 */
package app.ui;

import android.os.Debug;
import android.os.SystemClock;

import com.bytedance.helios.statichook.config.ApiHookConfig;
import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ApiHook 耗时跟踪
 */
public final class ApiHookTracker {

    /**
     * 当前api调用的耗时跟踪过程
     */
    public RealTimeTrack currentTrack;

    /**
     * 开始调用api前的时间戳
     */
    public final TimeStamp startStamp;

    /**
     * 执行过 preInvoke 的拦截器名称
     */
    public List<String> hookNames;

    /**
     * preInvoke 未拦截的拦截器，postInvoke 阶段按逆序调用
     */
    public final List<ApiHook2> activeHooks;

    /**
     * Start times are taken here, before runPreInvoke, so the gap until the track opens is later
     * recorded as the prepare step; with tracking off startStamp stays null and runPreInvoke just
     * starts timing.
     */
    public ApiHookTracker() {
        this.activeHooks = new ArrayList<>();
        TimeStamp stamp;
        if (PumbaaPerformanceTrackManager.trackEnabled) {
            stamp = new TimeStamp();
            stamp.startRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            stamp.startCpuNanos = Debug.threadCpuTimeNanos();
        } else {
            stamp = null;
        }
        this.startStamp = stamp;
    }

    /**
     * Stops a hook's span and clears it from the call info; a null span, as returned when no track
     * is open, does nothing.
     */
    public static void endSpan(TraceSpan span, ExtraInfo9 callInfo) {
        if (span != null) {
            span.stop();
            callInfo.span = null;
        }
    }

    /**
     * Hooks were added in pre-phase order, so iterating from the end runs them last-in first-out:
     * hooks A, B, C run A-B-C before the call and C-B-A after it. An exception from one hook is
     * swallowed and the loop continues.
     */
    public final void runPostInvoke(int methodId, String className, String methodName, Object thisObject, Object[] args, Object result, ExtraInfo9 callInfo, boolean isReflection) {
        if (currentTrack != null) {
            currentTrack.startTiming();
        }
        callInfo.invoked = true;
        for (int i = activeHooks.size() - 1; i >= 0; i--) {
            try {
                ApiHook2 hook = activeHooks.get(i);
                TraceSpan span = startHookSpan(hook.name(), callInfo, false);
                if (ThresholdChecker.shouldSkip(currentTrack, span)) {
                    endSpan(span, callInfo);
                    continue;
                }
                hook.postInvoke(methodId, className, methodName, result, args, thisObject, callInfo, isReflection);
                endSpan(span, callInfo);
            } catch (Exception ignored) {
            }
        }
        endHookSpan(methodId, false);
    }

    /**
     * Returns the first hook result whose proceed flag is true, stopping the loop, or
     * HandlerResult(false, null) when no hook returns one, including for an empty hook array.
     */
    public final HandlerResult runPreInvoke(int methodId, String className, String methodName, Object thisObject, Object[] args,
                                            String signature, ExtraInfo9 callInfo) {
        try {
            this.currentTrack = PumbaaPerformanceTrackManager.startTrack(String.valueOf(methodId));
            if (this.currentTrack != null) {
                if (startStamp != null) {
                    // 把构造时开始的计时转入跟踪，并作为 prepare 阶段记录
                    this.currentTrack.copyTimeStamp(startStamp);
                    startStamp.accumulateElapsed();
                    currentTrack.startChildWithTimeStamp("prepare", startStamp);
                } else {
                    currentTrack.startTiming();
                }
            }
        } catch (Throwable ignored) {
        }
        callInfo.invoked = true;
        // 得到methodId对应的拦截器，没有配置时使用默认拦截器
        HookConfig config = ApiHookConfig.hookConfigs.get(methodId);
        ApiHook2[] hooks;
        if (config != null) {
            hooks = config.hooks;
        } else {
            hooks = ApiHookConfig.defaultHooks;
        }
        int len = hooks.length;
        for (int i = 0; i < len; i++) {
            ApiHook2 hook = hooks[i];
            TraceSpan span = startHookSpan(hook.name(), callInfo, true);
            try {
                if (ThresholdChecker.shouldSkip(currentTrack, span)) {
                    continue;
                }
                // A null result makes result.proceed throw NullPointerException, swallowed below,
                // so that hook, like one that throws, is neither returned nor added to
                // activeHooks.
                HandlerResult result = hook.preInvoke(methodId, className, methodName, thisObject, args, signature, callInfo);
                if (result.proceed) {
                    endHookSpan(methodId, true);
                    return result;
                }
                activeHooks.add(hook);
            } catch (Exception ignored) {

            } finally {
                // Runs on every path, including the skip and the early return, so each pre-phase
                // span is stopped.
                endSpan(span, callInfo);
            }
        }
        endHookSpan(methodId, true);
        return new HandlerResult(false, null);
    }

    /**
     * In the pre phase with frequency tracking on, appends the hook name to the lazily created
     * hookNames; when a track is open, opens a child span named name plus _preInvoke or
     * _postInvoke, e.g. auth_preInvoke, and stores it in callInfo.span. Returns null otherwise or
     * on any Throwable.
     */
    public final TraceSpan startHookSpan(String name, ExtraInfo9 callInfo, boolean isPre) {
        try {
            if (isPre && PumbaaPerformanceTrackManager.isFrequencyPerfEnabled()) {
                if (hookNames == null) {
                    hookNames = new ArrayList<>();
                }
                hookNames.add(name);
            }
            if (currentTrack != null) {
                String m = "_preInvoke";
                if (!isPre) {
                    m = "_postInvoke";
                }
                TraceSpan span = currentTrack.createChild(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(name).append(m)));
                callInfo.span = span;
                return span;
            }
            return null;
        } catch (Throwable ignored) {

        }
        return null;
    }

    /**
     * The pre phase first reports the method id with the collected hook names; then a config whose
     * invokeMode is around stops the track, while other configs, and every post phase, only
     * prepare real-time data.
     */
    public final void endHookSpan(int methodId, boolean isPre) {
        try {
            if (isPre && PumbaaPerformanceTrackManager.isFrequencyPerfEnabled()) {
                String apiId = String.valueOf(methodId);
                List<String> names = hookNames;
                if (PumbaaPerformanceTrackManager.isFrequencyPerfEnabled()) {
                    InvokeFrequencyRecorder.recordInvoke(apiId == null ? "" : apiId, names);
                }
            }
            if (currentTrack == null) {
                return;
            }
            if (!isPre) {
                currentTrack.prepareRealTimeData();
                return;
            }
            HookConfig config = ApiHookConfig.hookConfigs.get(methodId);
            if (config != null && "around".equals(config.invokeMode)) {
                currentTrack.stop();
            } else {
                currentTrack.prepareRealTimeData();
            }
        } catch (Throwable ignored) {

        }
    }
}
