/*
 * Coroutine body that builds one JSON record comparing two token-load attempts and logs it as the
 * sotl_token_load_metrics event. The record holds each attempt's error code and latency, their
 * latency difference and the fastest successful latency. It also holds a tt_launch_ahead value
 * when the first result carries one. create copies the two timings into a fresh instance and
 * invoke runs it at once; the body never suspends, so it finishes in one invokeSuspend call.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.login.auth.ui.login.SOTLTokenRepository$tryReportMetrics$1", f = "SOTLTokenRepository.kt", l = {}, m = "invokeSuspend")
public final class MetricsReportCoroutine extends SuspendLambda implements Function2 {
    // First attempt; only its result decides whether tt_ahead_duration is added.
    public final TokenOperationMetrics firstTiming;
    // Second attempt, used only for its error code and latency.
    public final TokenOperationMetrics secondTiming;

    public MetricsReportCoroutine(TokenOperationMetrics tokenOperationMetrics, TokenOperationMetrics tokenOperationMetrics2, Continuation<? super MetricsReportCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.firstTiming = tokenOperationMetrics;
        this.secondTiming = tokenOperationMetrics2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance over the same two timing objects; the first argument is ignored.
        return (Continuation<Unit>) (Continuation) new MetricsReportCoroutine(firstTiming, secondTiming, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously with Unit as the resume value and returns its result, which
        // is Unit on every normal path.
        return ((ContinuationBase) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Long longOrNull = null;
            Object obj2;
            TraceSection.begin("SOTLTokenRepository@9bdd.tryReportMetrics$1");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Rethrows if the coroutine was resumed with a failure, before any metrics are built.
            ResultKt.throwOnFailure(obj);
            JSONObject metrics = new JSONObject();
            TokenOperationMetrics tokenOperationMetrics = this.firstTiming;
            TokenOperationMetrics tokenOperationMetrics2 = this.secondTiming;
            metrics.put("error_code", TokenHelper.errorCodeOf(tokenOperationMetrics.result));
            metrics.put("duration", tokenOperationMetrics.latency);
            metrics.put("error_code_2", TokenHelper.errorCodeOf(tokenOperationMetrics2.result));
            metrics.put("duration_2", tokenOperationMetrics2.latency);
            // Positive when the first load took longer: latencies 300 and 200 give 100. The key is
            // written even when either load failed.
            metrics.put("blob_ahead_duration", tokenOperationMetrics.latency - tokenOperationMetrics2.latency);
            TokenRepository tokenRepository = TokenRepository.instance;
            int errorCodeOf = TokenHelper.errorCodeOf(tokenOperationMetrics.result);
            long j = tokenOperationMetrics.latency;
            int errorCodeOf2 = TokenHelper.errorCodeOf(tokenOperationMetrics2.result);
            long j2 = tokenOperationMetrics2.latency;
            tokenRepository.getClass();
            // Shortest duration among the loads that succeeded, if any did
            if (errorCodeOf == 0) {
                if (errorCodeOf2 == 0) {
                    // With j = 300 and j2 = 200 this picks 200; on a tie, j is kept.
                    if (j > j2) {
                        longOrNull = Long.valueOf(j2);
                    } else {
                        longOrNull = Long.valueOf(j);
                    }
                } else {
                    longOrNull = Long.valueOf(j);
                }
            } else if (errorCodeOf2 == 0) {
                longOrNull = Long.valueOf(j2);
            }
            // Stays null only when both error codes are nonzero, and success_duration is then left
            // out.
            if (longOrNull != null) {
                metrics.put("success_duration", longOrNull.longValue());
            }
            TokenResult obj3 = tokenOperationMetrics.result;
            // The three result types keep the extra in maps with different field names (extras or
            // extra) but are handled the same way. A Long tt_launch_ahead value is copied, while a
            // missing map or a value of another type is skipped. The record is logged in every
            // case.
            if (obj3 instanceof SingleAccountAppResult) {
                Map<String, Object> map = ((SingleAccountAppResult) obj3).extras;
                if (map == null || (obj = map.get("tt_launch_ahead")) == null) {
                    obj2 = null;
                } else {
                    obj2 = obj;
                }
                if (obj2 instanceof Long) {
                    metrics.put("tt_ahead_duration", ((Long) obj2).longValue());
                }
                EventLogger.trackText2ImageJson("sotl_token_load_metrics", metrics);
                Unit unit = Unit.INSTANCE;
                TraceSection.end("SOTLTokenRepository@9bdd.tryReportMetrics$1");
                return unit;
            }
            if (obj3 instanceof MultiAccountAppResult) {
                Map<String, Object> map2 = ((MultiAccountAppResult) obj3).extras;
                if (map2 == null || (obj = map2.get("tt_launch_ahead")) == null) {
                    obj2 = null;
                } else {
                    obj2 = obj;
                }
                if (obj2 instanceof Long) {
                    metrics.put("tt_ahead_duration", ((Long) obj2).longValue());
                }
                EventLogger.trackText2ImageJson("sotl_token_load_metrics", metrics);
                Unit unit = Unit.INSTANCE;
                TraceSection.end("SOTLTokenRepository@9bdd.tryReportMetrics$1");
                return unit;
            }
            if (obj3 instanceof ErrorTokenResult) {
                Map<String, Object> map3 = ((ErrorTokenResult) obj3).extra;
                if (map3 == null || (obj = map3.get("tt_launch_ahead")) == null) {
                    obj2 = null;
                } else {
                    obj2 = obj;
                }
                if (obj2 instanceof Long) {
                    metrics.put("tt_ahead_duration", ((Long) obj2).longValue());
                }
                EventLogger.trackText2ImageJson("sotl_token_load_metrics", metrics);
                Unit unit = Unit.INSTANCE;
                TraceSection.end("SOTLTokenRepository@9bdd.tryReportMetrics$1");
                return unit;
            }
            // Any other result type is logged without tt_ahead_duration.
            EventLogger.trackText2ImageJson("sotl_token_load_metrics", metrics);
            Unit unit = Unit.INSTANCE;
            TraceSection.end("SOTLTokenRepository@9bdd.tryReportMetrics$1");
            return unit;
        } catch (Throwable throwable) {
            // JSONObject.put declares a checked JSONException; it, like any other failure, reaches
            // the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The generic cast is unchecked at runtime, so the original throwable is thrown as-is; the
        // return type exists only so callers can write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
