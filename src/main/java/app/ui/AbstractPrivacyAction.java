/*
 * Base for privacy actions that turns every failed run into a report instead of letting it escape.
 * Subclasses put their logic in doExecute, and execute calls it. A false return is reported as an
 * error. A throwable is reported with its stack. Both reports carry the trigger id, trigger biz,
 * strategy id and the rule engine's strategy and const-pool versions, so a failure can be traced
 * to the rule that fired it.
 */
package app.ui;

import com.bytedance.pns.engine.RuleEngineService;
import com.bytedance.pumbaa.pipeline.PrivacyEvent;

import kotlin.Pair;

public abstract class AbstractPrivacyAction implements PrivacyAction {
    /**
     * Optional message a subclass may set before returning false; when null, the report falls back
     * to name() + " execute false".
     */
    public String errorMessage;

    public abstract boolean doExecute(ActionRequest actionRequest);

    @Override
    public final boolean execute(ActionRequest request) {
        final PrivacyEvent event = request.event;
        try {
            boolean z = doExecute(request);
            // The reporting call sits inside the try, so a failure while reporting also ends in
            // the catch branch and returns false.
            if (!z) {
                ManageEventsWorkerAdapter.reportError(errorMessage != null ? errorMessage : name() + " execute false", new Throwable(), MapUtils.mutableMapOf(
                        new Pair("pumbaa_exception_type", "action_execute_false"),
                        new Pair("trigger_id", event.triggerId()),
                        new Pair("trigger_biz", event.triggerBiz()),
                        new Pair("strategy_id", request.strategyId),
                        new Pair("strategy_version", String.valueOf(RuleEngineService.getStrategyVersion())),
                        new Pair("const_pool_version", String.valueOf(RuleEngineService.getConstPoolVersion()))
                ));
            }
            return z;
        } catch (Throwable th) {
            // The throwable is wrapped in a failure result and read back out, so th2 is the caught
            // throwable and is reported with its stack.
            ResultFailure errObj = new ResultFailure(th);
            Result.constructor_impl(errObj);
            Throwable th2 = Result.exceptionOrNull_impl(errObj);
            if (th2 != null) {
                ManageEventsWorkerAdapter.reportThrowable(th2, name() + " execute error", MapUtils.mutableMapOf(
                        new Pair("pumbaa_exception_type", "action_execute_error"),
                        new Pair("trigger_id", event.triggerId()),
                        new Pair("trigger_biz", event.triggerBiz()),
                        new Pair("strategy_id", request.strategyId),
                        new Pair("strategy_version", String.valueOf(RuleEngineService.getStrategyVersion())),
                        new Pair("const_pool_version", String.valueOf(RuleEngineService.getConstPoolVersion()))
                ));
            }
            // Any throwable turns into false, so callers of execute see a failed action, not an
            // exception.
            return false;
        }
    }
}
