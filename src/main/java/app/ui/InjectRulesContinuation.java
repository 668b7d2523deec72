/*
 * A two-argument suspend lambda body that turns a rules script string into a map and, if parsing
 * succeeds, sends the rules to a WebView. create copies the captured script, view, timestamp and
 * reporter into a new instance bound to the given continuation. invoke calls create and then runs
 * invokeSuspend with Unit. The body works between a trace begin and end, and its code contains no
 * suspension point, so it finishes in one pass.
 */
package app.ui;

import android.webkit.WebView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

public final class InjectRulesContinuation extends SuspendLambdaBase implements Function2 {
    public final String rulesJs;
    public final WebView view;
    public final long timestamp;
    public final AdWebModel reporter;

    public InjectRulesContinuation(long timestamp, WebView view, AdWebModel reporter, String rulesJs, CoroutineContinuation continuation) {
        // The arity 2 passed to the base matches the Function2 contract: a scope argument and a
        // continuation.
        super(2, continuation);
        this.rulesJs = rulesJs;
        this.view = view;
        this.timestamp = timestamp;
        this.reporter = reporter;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        String rulesJsValue = rulesJs;
        WebView viewValue = view;
        long timestampValue = timestamp;
        AdWebModel reporterValue = reporter;

        CoroutineContinuation<Unit> unitContinuation = (CoroutineContinuation<Unit>) (CoroutineContinuation) new InjectRulesContinuation(
                timestampValue,
                viewValue,
                reporterValue,
                rulesJsValue,
                continuation
        );
        return unitContinuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke works on a new instance from create, so this object's fields are never
        // changed by running it.
        Object properResult = create(scope, (CoroutineContinuation) continuation);
        return ((BaseContinuation) properResult).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("RecordingJsHandler@c4f4.injectRulesJs$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(value);

        Map<String, Object> rules = RecordingJsRules.rulesParser.parse(rulesJs);
        // A null parse result skips the send entirely, but the trace still ends and Unit is still
        // returned.
        if (rules != null) {
            WebView view = this.view;
            long timestamp = this.timestamp;
            AdWebModel reporter = this.reporter;
            Object failReason = rules.get("fail_reason");
            // A missing fail_reason becomes an empty string. Values that are not strings are
            // turned into text with toString, so a number 3 is sent as "3".
            if (failReason == null) {
                failReason = "";
            }
            String reason = failReason.toString();

            RecordingJsRules.sendRulesToWebView(
                    rules,
                    view,
                    false,
                    timestamp,
                    reporter,
                    reason
            );
        }
        Unit result = Unit.INSTANCE;
        TraceLogger.end("RecordingJsHandler@c4f4.injectRulesJs$1$1");
        return result;
    }
}
