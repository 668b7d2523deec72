/*
 * Callable queued by SearchAsyncResultMonitor.onError that logs one "search_async_prefetch" event
 * through AppLogNewUtils.onEventV3 with status 2. The event carries async mode, card type,
 * position, error text, wait time and strategy version, and is built inside a TraceLogger section;
 * the call returns Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReportTask2<V> implements Callable<Object> {
    public final SearchAsyncResultMonitor monitor;
    public final String cardType;
    public final int position;
    /**
     * May be null, in which case the error text is reported as "unknown".
     */
    public final Exception errorMessage;
    public final long waitCost;

    public ErrorReportTask2(SearchAsyncResultMonitor monitor,
                            String cardType, int position, Exception errorMessage, long waitCost) {
        this.monitor = monitor;
        this.cardType = cardType;
        this.position = position;
        this.errorMessage = errorMessage;
        this.waitCost = waitCost;
    }

    @Override
    public Object call() throws JSONException {
        TraceLogger.begin("SearchAsyncResultMonitor@4a7d.onError$1");
        // Throws NullPointerException if monitor is null, before any JSON is built.
        monitor.getClass();
        JSONObject jSONObject = new JSONObject();
        // 开始填充参数
        jSONObject.put("async_mode", monitor.asyncMode);
        jSONObject.put("status", 2); // 2-失败
        jSONObject.put("card_type", cardType);
        jSONObject.put("position", position);
        String message;
        // Uses the exception's toString, which is the class name plus the message when there is
        // one, e.g. "java.io.IOException: timeout"; a null exception gives "unknown".
        if (errorMessage == null || (message = errorMessage.toString()) == null) {
            message = "unknown";
        }
        jSONObject.put("error_message", message);
        jSONObject.put("wait_time", waitCost);
        // Read when the task runs, not when it is built, so it reflects the strategy version
        // current at execution.
        jSONObject.put("strategy", AsyncLoadConfigHolder.config.strategyVersion);
        AppLogNewUtils.onEventV3("search_async_prefetch", jSONObject);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchAsyncResultMonitor@4a7d.onError$1");
        // Callable must return a value; Unit carries none.
        return unit;
    }
}
