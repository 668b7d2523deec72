/*
 * After a hooked call, checks whether the call's result looks like an email address and, if so,
 * posts a report task carrying the PII discover config to a worker handler. Three gates come
 * first: the performance switch, the config's enable flag and a sampling rate, each marking the
 * span when it stops the check. A throttle interval and a second sampling rate then limit how
 * often checks and reports happen.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import com.bytedance.pumbaa.base2.performance.IPerformanceExprSwitch;
import com.bytedance.pumbaa.piz.discover.PIIDiscoverConfig;
import com.bytedance.pumbaa.utility.worker.PumbaaEfficientThread;

import kotlin.text.Regex;

public final class PiiDetectHook implements ApiHook2 {
    public final Regex emailPattern;

    public long lastCheckMillis;

    public PiiDetectHook() {
        Regex regex;
        try {
            // Lookaheads cap the whole text at 256 characters and the part before @ at 64; a
            // failed compile leaves the pattern null, which makes every check a non-match.
            regex = new Regex("^(?=.{1,256})(?=.{1,64}@.{1,255}$)(?=.*@)[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");
        } catch (Exception e) {
            regex = null;
        }

        this.emailPattern = regex;
    }

    @Override
    public final HandlerResult preInvoke(int apiId, String hookName, String apiName, Object thisArg, Object[] args, String caller, ExtraInfo9 extraInfo) {
        return new HandlerResult(false, null);
    }

    @Override
    public final void postInvoke(int apiId, String hookName, String apiName, Object thisArg, Object[] args, Object result, ExtraInfo9 extraInfo, boolean inWorkerThread) {
        IPerformanceExprSwitch exprSwitch = PerformanceSwitches.getSwitch();
        // A null switch does not stop the check; only an explicit false from isPiiDiscoverEnabled
        // does.
        if (exprSwitch != null && !exprSwitch.isPiiDiscoverEnabled()) {
            TraceSpan span = extraInfo.span;
            if (span != null) {
                PerfUtils.markDisabled(span);
            }
            return;
        }
        PIIDiscoverConfig config = (PIIDiscoverConfig) PiiDiscoverConfigHolder.config.getValue();
        if (!config.enable) {
            TraceSpan span = extraInfo.span;
            if (span != null) {
                span.status = "disable";
            }
            return;
        }
        double samplingBefore = config.samplingBeforeCalculation;
        // A rate at or above 1 always passes and one at or below 0 never passes; otherwise a draw
        // in [0, 1) is compared, so 0.25 lets roughly a quarter of calls through.
        boolean sampled = samplingBefore >= 1.0
                || !(samplingBefore <= 0.0) && RandomSource2.Default.nextDouble(0.0, 1.0) <= samplingBefore;
        if (!sampled) {
            TraceSpan span = extraInfo.span;
            if (span != null) {
                span.status = "not_sample";
            }
            return;
        }
        long now = System.currentTimeMillis();
        // The timestamp is updated only after a check runs, so throttled calls do not extend the
        // wait; e.g. with an interval of 1000, a check at 5000 blocks calls until 6000.
        if (now - this.lastCheckMillis < config.throttleInterval) {
            return;
        }

        Regex pattern = this.emailPattern;
        // A null result becomes the text "null" and does not match.
        boolean matched = pattern != null && pattern.matches(String.valueOf(result));
        this.lastCheckMillis = now;
        if (matched) {
            double samplingBeforeReport = config.samplingBeforeReport;
            boolean samplingMatch = samplingBeforeReport >= 1.0
                    || !(samplingBeforeReport <= 0.0) && RandomSource2.Default.nextDouble(0.0, 1.0) <= samplingBeforeReport;
            if (!samplingMatch) {
                return;
            }

            // The report work is posted to the worker handler instead of running on the calling
            // thread.
            ViewUtils5.postRunnable(PumbaaEfficientThread.getHandler(), new ARunnableS105S0100000_20(config, 248));
        }
    }

    @Override
    public final String name() {
        return "PII";
    }
}
