/*
 * Runs a strategy whose decision logic is a CEP rule held in TTMStrategyCenter. onStart decodes
 * the Base64 rule package and registers it under the context's scene and strategy key. If that
 * succeeds, onStart also registers this object as the rule's callback, reports start and launches
 * a StreamEventsBuildTask on the background executor. Events reach the rule through emitEvent or
 * execute, which evaluate it synchronously, while run receives results pushed by the center.
 * Successful results become a SubscribeResult handed to executeActions, and ruleRegistered gates
 * both evaluation and onStop's cleanup.
 */
package app.ui;

import android.util.Base64;

import com.tiktok.strategycenter.TTMStrategyCenter;
import com.tiktok.strategycenter.TTMStrategyResult;
import com.tiktok.strategycenter.TTMStrategyRule;
import com.tiktok.strategycenter.TTMStrategyRunCallBack;
import com.tiktok.ttm.TTMParamData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import webcast.api.room.BizStrategy;
import webcast.api.room.StrategyTriggerEvent;

public final class CepStrategyEngine extends StrategyBase implements TTMStrategyRunCallBack {
    /**
     * Looked up by strategyId for the ResultReporter that receives start and error reports, and
     * passed to executeActions along with each successful result.
     */
    public final StrategyRepository listeners;
    /**
     * Set only in onStart from registerBizCepRule's return value; it stays false when the package
     * or its content is null, so emitEvent, execute and onStop's cleanup do nothing for an
     * unregistered rule.
     */
    public boolean ruleRegistered = false;

    public CepStrategyEngine(StrategyRunTaskInfo params, StrategyRepository listeners) {
        super(params);
        this.listeners = listeners;
    }

    @Override
    public void emitEvent(StrategyEvent event) {
        LiveTtmLogger.log("CepStrategyEngine",
                "emitEvent strategyId=" + strategyId + ", event=" + event.eventKey);
        // Unlike execute, this early return writes no log entry, so a dropped event shows only in
        // the log line above.
        if (!ruleRegistered) {
            // 如果规则没有注册成功，直接跳过执行
            return;
        }
        
        // The payload map is built once and used twice: wrapped as the rule's input and carried in
        // the SubscribeResult for the actions.
        Map<String, Object> eventPayload = event.toMap();
        TTMParamData paramData = new TTMParamData(eventPayload);

        // 使用 syncProcessBizCepRule 处理规则
        TTMStrategyResult result = TTMStrategyCenter.getInstance().syncProcessBizCepRule(
                params != null && params.context != null && params.context.scene != null ? params.context.scene : "",
                params != null && params.context != null && params.context.strategyKey != null ? params.context.strategyKey : "",
                paramData,
                System.currentTimeMillis()
        );
        // The rule is evaluated on the calling thread, with the current wall-clock time in
        // milliseconds as the event time; a failed evaluation is only logged here, with no error
        // report to the producer.
        if (!result.isSuccess()) {
            
            LiveTtmLogger.log("CepStrategyEngine",
                    "emitEvent result failed, error="
                    + (result.getError() != null ? result.getError().getMessage() : null));
            return;
        }
        
        // 规则处理成功，构建执行结果
        SubscribeResult subscribeResult = new SubscribeResult(
                result.isSuccess(),
                new LiveTTMResultData(
                        params != null && params.context != null && params.context.scene != null ? params.context.scene : "",
                        params != null && params.context != null && params.context.strategyKey != null ? params.context.strategyKey : "",
                        result
                ),
                result.getError() != null ? result.getError().getMessage() : null,
                eventPayload
        );

        if (!subscribeResult.success) {
            // 规则为 false，不执行动作，只上报错误
            ResultReporter producer = listeners.getProducer(strategyId);
            if (producer != null) {
                producer.reportError(new DecisionError(-1, subscribeResult.errorMessage));
            }
            LiveTtmLogger.log("CepStrategyEngine", "emitEvent skipped, rule is false");
            return;
        }
        
        // Reached only after a successful evaluation; scene, key, engine result and payload go to
        // executeActions together with the listener repository.
        executeActions(subscribeResult, listeners);
    }

    /**
     * Follows the same evaluation path as emitEvent, but it logs the skip, returns on a null
     * result and logs the matched events; the context argument is used only for logging, while the
     * scene and key sent to the rule come from params.context.
     */
    @Override
    public void execute(LiveTTMStrategyContext context, StrategyEvent event) {
        // 日志：执行策略
        LiveTtmLogger.log("CepStrategyEngine",
                "execute strategyId=" + strategyId
                        + ", scene=" + context.scene
                        + ", event=" + event.eventKey);
        if (!ruleRegistered) {
            // 如果规则没有注册成功，直接跳过执行
            LiveTtmLogger.log("CepStrategyEngine", "execute skipped, rule is false");
            return;
        }
        
        Map<String, Object> eventPayload = event.toMap();
        TTMParamData paramData = new TTMParamData(eventPayload);

        TTMStrategyResult result = TTMStrategyCenter.getInstance().syncProcessBizCepRule(
                params != null && params.context != null && params.context.scene != null ? params.context.scene : "",
                params != null && params.context != null && params.context.strategyKey != null ? params.context.strategyKey : "",
                paramData,
                System.currentTimeMillis()
        );
        
        // A null result ends the call silently, before any result logging or error report.
        if (result == null) {
            return;
        }
        
        // 日志：执行结果
        if (!result.isSuccess()) {
            
            LiveTtmLogger.log("CepStrategyEngine",
                    "execute result failed, error="
                    + (result.getError() != null ? result.getError().getMessage() : null));
            return;
        }
        
        SubscribeResult subscribeResult = new SubscribeResult(
                result.isSuccess(),
                new LiveTTMResultData(
                        params != null && params.context != null && params.context.scene != null ? params.context.scene : "",
                        params != null && params.context != null && params.context.strategyKey != null ? params.context.strategyKey : "",
                        result
                ),
                result.getError() != null ? result.getError().getMessage() : null,
                eventPayload
        );

        if (subscribeResult.success) {
            LiveTtmLogger.log("CepStrategyEngine",
                    "execute success, matchedEvents=" + result.getMatchedEvents());
            executeActions(subscribeResult, listeners);
        } else {
            // 4. 统一上报失败
            ResultReporter producer = listeners.getProducer(strategyId);
            if (producer != null) {
                producer.reportError(new DecisionError(-1, subscribeResult.errorMessage));
            }
        }
    }

    @Override
    public void onStart() {
        LiveTtmLogger.log("CepStrategyEngine",
                "start strategyId=" + strategyId
                        + ", scene=" + (params != null && params.context != null ? params.context.scene : null)
                        + ", strategyKey=" + (params != null && params.context != null ? params.context.strategyKey : null));

        // 注册 CEP 规则
        if (params.strategyPackage != null  && params.strategyPackage.content != null) {
            // The rule body arrives as a Base64 string and is decoded with Base64.DEFAULT into
            // bytes; empty strings replace any missing scene or key.
            ruleRegistered = TTMStrategyCenter.getInstance().registerBizCepRule(
                    params != null && params.context != null && params.context.scene != null ? params.context.scene : "",
                    new TTMStrategyRule(
                            params != null && params.context != null && params.context.strategyKey != null ? params.context.strategyKey : "",
                            android.util.Base64.decode(params.strategyPackage.content, Base64.DEFAULT),
                            true
                    )
            );
        }

        // Callback registration, the start report and event streaming happen only after the rule
        // is registered, and they use the same scene and key, so run receives this rule's results.
        if (ruleRegistered) {
            // 注册回调
            TTMStrategyCenter.getInstance().registerBizCepCallback(
                    params != null && params.context != null && params.context.scene != null ? params.context.scene : "",
                    params != null && params.context != null && params.context.strategyKey != null ? params.context.strategyKey : "",
                    this
            );
            // 上报开始
            ResultReporter producer = listeners.getProducer(strategyId);
            if (producer != null) {
                producer.reportStart();
            }
            BizStrategy bizStrategyInfo = params.bizStrategy;
            if (bizStrategyInfo != null){
                scheduleAction(bizStrategyInfo.action);
                List<StrategyTriggerEvent> triggerEvent = bizStrategyInfo.triggerEvent;
                String tickerEventName = bizStrategyInfo.tickerEventName;
                // The ticker interval is cast to long and boxed for StreamEventsBuildTask, which
                // runs on the shared background executor with this engine, the trigger events and
                // the ticker event name.
                Long tickerInterval = (long) bizStrategyInfo.tickerInterval;
                ((ExecutorService) BackgroundExecutor.executor.getValue()).submit(
                        new StreamEventsBuildTask(this, triggerEvent, tickerEventName, tickerInterval)
                );
            }

        } else {
            
            // A failed registration is not reported to the producer; this log line is its only
            // record.
            LiveTtmLogger.log("CepStrategyEngine",
                    "start failed, rule not registered for scene="
                    + (params != null && params.context != null ? params.context.scene : null));
        }
    }

    @Override
    public void onStop() {
        LiveTtmLogger.log("CepStrategyEngine",
                "stop strategyId=" + strategyId
                        + ", scene=" + (params != null && params.context != null ? params.context.scene : null));
        LiveTtmLogger.log("CepStrategyEngine",
                "unRegister strategyId=" + strategyId
                        + ", scene=" + params.context.scene);
        // Cleanup mirrors onStart: the callback is removed before the rule is cleaned, both under
        // the same fallback scene and key, and nothing happens if registration never succeeded.
        if (ruleRegistered) {
            TTMStrategyCenter.getInstance().unRegisterBizCepCallback(
                    params != null && params.context != null && params.context.scene != null ? params.context.scene : "",
                    params != null && params.context != null && params.context.strategyKey != null ? params.context.strategyKey : ""
            );

            TTMStrategyCenter.getInstance().cleanBizCepRule(
                    params != null && params.context != null && params.context.scene != null ? params.context.scene : "",
                    params != null && params.context != null && params.context.strategyKey != null ? params.context.strategyKey : ""
            );
        }
    }

    /**
     * Called by TTMStrategyCenter with results of the registered rule; these carry no event, so
     * the SubscribeResult is built without a payload.
     */
    @Override
    public void run(TTMStrategyResult ttmStrategyResult) {
        LiveTtmLogger.log("CepStrategyEngine",
                "run callback invoked, result=" + ttmStrategyResult);

        if (ttmStrategyResult == null) {
            return;
        }

        // This check is stricter than the synchronous paths: a result with isSuccess true but a
        // non-null getError is treated as a failure and reported.
        boolean success = ttmStrategyResult.isSuccess() && ttmStrategyResult.getError() == null;

        SubscribeResult runback = new SubscribeResult(
                success,
                new LiveTTMResultData(
                        params != null && params.context != null && params.context.scene != null ? params.context.scene : "",
                        params != null && params.context != null && params.context.strategyKey != null ? params.context.strategyKey : "",
                        ttmStrategyResult
                ),
                ttmStrategyResult.getError() != null ? ttmStrategyResult.getError().getMessage() : null
        );

        if (success) {
            // 通过监听者执行动作
            executeActions(runback, listeners);
        } else {
            // 错误上报给 listener 的 producer
            ResultReporter producer = listeners.getProducer(strategyId);
            // The error is sent with code -1 and the engine's message, or with a null message when
            // the result had no error object.
            if (producer != null) {
                producer.reportError(new DecisionError(-1, runback.errorMessage));
            }
        }
    }
}
