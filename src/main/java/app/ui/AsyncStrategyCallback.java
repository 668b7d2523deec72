/*
 * Engine callback that completes an asynchronous privacy-event evaluation. On each result it first
 * appends an "engine_validate" entry to the event's decision trace. Next it notifies the optional
 * per-event callback, then every callback in EventPipeline.handleResultCallbacks. It then passes
 * each strategy result to EventPipeline.handleResult as an ASYNC result. Last, it asks the event
 * to record or report the whole result. Callbacks are therefore notified before any strategy
 * result is handled.
 */
package app.ui;

import com.bytedance.pns.engine.AsyncCallback;
import com.bytedance.pns.engine.ExecuteResult;
import com.bytedance.pns.engine.StrategyResult;
import com.bytedance.pumbaa.pipeline.EventPipeline;
import com.bytedance.pumbaa.pipeline.PrivacyEvent;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONException;

public final class AsyncStrategyCallback implements AsyncCallback {
    public final PrivacyEvent event;
    public final ResultCallback51 resultCallback;

    public AsyncStrategyCallback(PrivacyEvent event, ResultCallback51 resultCallback) {
        this.event = event;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onCall(ExecuteResult executeResult) throws JSONException {
        Object result;
        DecisionTraceLogger.appendTrace(this.event, "engine_validate", EventPipeline.INSTANCE.formatExecuteResultDetail("async", executeResult));
        // A throw from one callback skips the callbacks after it; it is only reported, so strategy
        // results below are still handled.
        try {
            ResultCallback51 resultCallback = this.resultCallback;
            if (resultCallback != null) {
                List<StrategyResult> results = executeResult != null ? executeResult.getResults() : null;
                resultCallback.onComplete();
            }
            for (ResultCallback51 callback : EventPipeline.handleResultCallbacks) {
                List<StrategyResult> results2 = executeResult != null ? executeResult.getResults() : null;
                callback.onComplete();
            }
            result = Unit.INSTANCE;
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        Throwable th2 = Result.exceptionOrNull_impl(result);
        if (th2 != null) {
            // The caught throwable is reported as "onHandleResult error" under
            // "ensure_not_reach_here", and processing continues.
            ManageEventsWorkerAdapter.reportException("onHandleResult error", "ensure_not_reach_here", th2);
        }
        if (executeResult != null) {
            List<StrategyResult> results3 = executeResult.getResults();
            if (results3 != null) {
                for (StrategyResult strategyResult : results3) {
                    EventPipeline pipeline = EventPipeline.INSTANCE;
                    StrategyType3 strategyType = StrategyType3.STRATEGY_TYPE_ASYNC;
                    Set forbiddenActions = this.event.getForbiddenActions();
                    // Missing forbidden actions are treated as an empty set, so handleResult
                    // always receives a non-null set.
                    if (forbiddenActions == null) {
                        forbiddenActions = EmptySet.INSTANCE;
                    }
                    pipeline.handleResult(strategyType, this.event, strategyResult, forbiddenActions);
                }
            }
        }
        // Runs even when executeResult is null or has no results, so the event always gets this
        // final call.
        this.event.recordOrReportStrategyResults(executeResult);
    }
}
