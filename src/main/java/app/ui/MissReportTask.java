/*
 * Callable queued by SearchAsyncResultMonitor.onMiss that logs a "search_async_prefetch" event
 * with status 1 inside a TraceLogger section. The event carries only async mode, card type,
 * position and strategy version, and the call returns Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class MissReportTask<V> implements Callable<Object> {
    public final SearchAsyncResultMonitor monitor;
    public final String cardType;
    public final int position;

    public MissReportTask(SearchAsyncResultMonitor monitor,
                          String cardType, int position) {
        this.monitor = monitor;
        this.cardType = cardType;
        this.position = position;
    }

    @Override
    public Object call() throws JSONException {
        TraceLogger.begin("SearchAsyncResultMonitor@4a7d.onMiss$1");
        // Throws NullPointerException on a null monitor, before the event is built.
        monitor.getClass();
        JSONObject jSONObject = new JSONObject();
        // 开始填充参数
        jSONObject.put("async_mode", monitor.asyncMode);
        jSONObject.put("status", 1); // 1-未命中
        jSONObject.put("card_type", cardType);
        jSONObject.put("position", position);
        // Read when the task runs, so it reflects the strategy version at that moment.
        jSONObject.put("strategy", AsyncLoadConfigHolder.config.strategyVersion);
        AppLogNewUtils.onEventV3("search_async_prefetch", jSONObject);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchAsyncResultMonitor@4a7d.onMiss$1");
        // Unit fills the Callable's required return value.
        return unit;
    }
}
