/*
 * Sends one monitoring record, built from an event name, a status code and three JSON objects,
 * down one of two paths chosen by type. Type 0 wraps each JSON object and passes them to
 * StatusReporter.reportStatus. Type 1 builds a single JSONObject with MonitorEventBuilder and
 * reports it as a map under the name "monitorStatusAndEvent". In both paths, throwables that
 * ExceptionFilter.canIgnore accepts are swallowed and any others propagate.
 */
package Y;

import app.ui.EventReporter36;
import app.ui.ExceptionFilter;
import app.ui.MonitorEventBuilder;
import app.ui.StatusReporter;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import org.json.JSONObject;

public class MonitorRunnable implements Runnable {

    public String eventName;

    public int status;

    /**
     * Held as Object but cast to JSONObject in run, like metric and extra; the constructor only
     * accepts JSONObject.
     */
    public Object category;

    public Object metric;

    public Object extra;

    public final int type;

    public MonitorRunnable(String eventName, int status, JSONObject category, JSONObject metric, JSONObject extra, int type) {
        this.type = type;
        this.eventName = eventName;
        this.status = status;
        this.category = category;
        this.metric = metric;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            TraceLogger.begin("ApmAgent@713b.monitorStatusAndEvent$1");
            try {
                // category and metric are wrapped with true and extra with false.
                StatusReporter.reportStatus(this.eventName, this.status, EventReporter36.wrapJson((JSONObject) this.category, true), EventReporter36.wrapJson((JSONObject) this.metric, true), EventReporter36.wrapJson((JSONObject) this.extra, false));
            } catch (Throwable e) {
                // When the throwable is rethrown, the TraceLogger.end call below is not reached.
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e;
                }
            }
            TraceLogger.end("ApmAgent@713b.monitorStatusAndEvent$1");
        } else if (i == 1) {
            TraceLogger.begin("ApmAgent@713b.monitorStatusAndEvent$2");
            try {
                JSONObject build = new MonitorEventBuilder(this.eventName, this.status, null, (JSONObject) this.category, (JSONObject) this.metric, (JSONObject) this.extra).build();
                // A null result from build reports nothing.
                if (build != null) {
                    EventReporter36.reportEvent("monitorStatusAndEvent", ViewUtils5.toMap(build));
                }
            } catch (Throwable e) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e;
                }
            }
            TraceLogger.end("ApmAgent@713b.monitorStatusAndEvent$2");
        }
    }

    /**
     * Same type-prefixed format as the other runnables in this package.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.type);
        sb.append('_');
        sb.append(super.toString());
        return sb.toString();
    }
}
