/*
 * Sends wallet monitor events to MonitorDispatcher, to the app event log through LiveEventFactory,
 * or to both, and answers change checks against the pending timestamp in MonitorState2.
 * reportEvent chooses the target from ReportScope2 and fills missing monitor JSON parts with empty
 * objects. reportMonitor keeps the "product" key out of the dispatch and puts it back afterwards.
 * INSTANCE is the shared instance.
 */
package app.ui;

import java.util.Iterator;

import org.json.JSONObject;

public final class MonitorReporter8 implements WalletMonitorService {
    public static final MonitorReporter8 INSTANCE;

    static {
        MonitorReporter8 monitorReporter = new MonitorReporter8();
        INSTANCE = monitorReporter;
    }

    // Compares against the pending timestamp when one is set, then clears the pending state.
    @Override // app.ui.WalletMonitorService
    public final boolean consumeChanged(long j, long j2) {
        // When a report is pending, the stored lastTimestamp is compared with j2 and j is ignored;
        // otherwise j is compared with j2. For example, pending with lastTimestamp 5, j 5 and j2 7
        // gives true, while not pending with j 7 and j2 7 gives false.
        boolean z = MonitorState2.isPendingReport ? MonitorState2.lastTimestamp != j2 : j != j2;
        // The pending flag and timestamp are cleared on every call, so the next call compares j
        // with j2 unless a report is marked pending again.
        MonitorState2.isPendingReport = false;
        MonitorState2.lastTimestamp = 0L;
        return z;
    }

    @Override // app.ui.WalletMonitorService
    public void reportEvent(ReportScope2 reportScope, String str, JSONObject monitorData, JSONObject monitorMetric, JSONObject monitorCommon, JSONObject appLogData, String appId) {
        JSONObject monitorData2 = monitorData;
        JSONObject monitorMetric2 = monitorMetric;
        JSONObject monitorCommon2 = monitorCommon;
        JSONObject appLogData2 = appLogData;
        String str2 = appId;
        // Only the three monitor parts get empty defaults; appLogData stays nullable because a
        // null value selects the merged fallback below.
        if (monitorData2 == null) {
            monitorData2 = new JSONObject();
        }
        JSONObject jSONObject = monitorData2;
        if (monitorMetric2 == null) {
            monitorMetric2 = new JSONObject();
        }
        JSONObject jSONObject2 = monitorMetric2;
        if (monitorCommon2 == null) {
            monitorCommon2 = new JSONObject();
        }
        JSONObject jSONObject3 = monitorCommon2;
        switch (reportScope) {
            case MONITOR:
                reportMonitor(str2, str, jSONObject, jSONObject2, jSONObject3);
                return;
            case APP_LOG:
                // When appLogData is present, only it is logged. Otherwise the data, metric and
                // common objects are merged into one app-log event.
                if (appLogData2 != null) {
                    EventLogBuilder createEvent = LiveEventFactory.createEvent(str);
                    createEvent.putOrgJsonObject(appLogData2);
                    createEvent.eventLogger();
                    return;
                }
                EventLogBuilder createEvent2 = LiveEventFactory.createEvent(str);
                createEvent2.putOrgJsonObject(monitorData2);
                createEvent2.putOrgJsonObject(monitorMetric2);
                createEvent2.putOrgJsonObject(monitorCommon2);
                createEvent2.eventLogger();
                return;
            case BOTH:
                // The monitor report runs first. reportMonitor restores "product" into the data
                // object, so the app-log fallback below still includes that key.
                reportMonitor(str2, str, jSONObject, jSONObject2, jSONObject3);
                if (appLogData2 != null) {
                    EventLogBuilder createEvent3 = LiveEventFactory.createEvent(str);
                    createEvent3.putOrgJsonObject(appLogData2);
                    createEvent3.eventLogger();
                    return;
                }
                EventLogBuilder createEvent4 = LiveEventFactory.createEvent(str);
                createEvent4.putOrgJsonObject(monitorData2);
                createEvent4.putOrgJsonObject(monitorMetric2);
                createEvent4.putOrgJsonObject(monitorCommon2);
                createEvent4.eventLogger();
                return;
            default:
                // Reached only for a scope outside the three handled values, which keeps the
                // switch exhaustive.
                throw new NoWhenBranchException();
        }
    }

    public static void reportMonitor(String appId, String str, JSONObject data, JSONObject metric, JSONObject common) {
        JSONObject jSONObject = new JSONObject();
        // "product" is moved out of data before dispatch so the monitor report does not carry it;
        // a dispatch failure is reported rather than thrown.
        try {
            if (data.has("product")) {
                Object remove = data.remove("product");
                jSONObject.put("product", remove);
            }
            // The event name goes first and appId second, the reverse of this method's parameter
            // order.
            MonitorDispatcher.report(str, appId, data, metric, common);
        } catch (Throwable th) {
            ErrorReporter22.reportError(th);
        }
        // Runs even after a dispatch failure and copies the removed key back, so the caller's data
        // object ends with the same keys it started with.
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                data.put(next, jSONObject.opt(next));
            }
        } catch (Throwable th2) {
            ErrorReporter22.reportError(th2);
        }
    }
}
