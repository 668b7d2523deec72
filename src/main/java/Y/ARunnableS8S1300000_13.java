/*
 * Defers the reporting of a monitor event built from an event name and three JSON objects, with
 * run() choosing between two report paths by switching_field. The two paths differ only in their
 * TraceSection label. Each path builds a JSON event through MonitorEventBuilder, converts it to a
 * map and logs it under "monitorEvent", and skips the log when the builder returns null.
 * Throwables that ExceptionFilter accepts as ignorable are swallowed, and any other is rethrown.
 */
package Y;

import X.ExceptionFilter;
import X.EventLogger9;
import X.MonitorEventBuilder;
import X.TraceSection;
import X.ViewUtils2;

import org.json.JSONObject;

public class ARunnableS8S1300000_13 implements Runnable {
    public final int switching_field;
    public String f$0;
    public Object f$1;
    public Object f$2;
    public Object f$3;

    public ARunnableS8S1300000_13(String str, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3, int i) {
        this.switching_field = i;
        this.f$0 = str;
        this.f$1 = jSONObject;
        this.f$2 = jSONObject2;
        this.f$3 = jSONObject3;
    }

    /**
     * Shorthand constructor that fixes the event name to the preload-status key, so callers supply
     * only the three JSON payloads and the mode.
     */
    public ARunnableS8S1300000_13(JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3, int i) {
        this.switching_field = i;
        this.f$0 = "ec_widget_bag_list_preload_status";
        this.f$1 = jSONObject;
        this.f$2 = jSONObject2;
        this.f$3 = jSONObject3;
    }

    public static final void reportListPreloadEvent$lambda$0(ARunnableS8S1300000_13 aRunnableS8S1300000_13) {
        TraceSection.begin("ApmAgent@713b.monitorEventWithNoCopy$1");
        try {
            // The builder receives the event name, a zero and a null ahead of the three payloads,
            // which must stay in the order f$1, f$2, f$3.
            JSONObject build = new MonitorEventBuilder(aRunnableS8S1300000_13.f$0, 0, null, (JSONObject) aRunnableS8S1300000_13.f$1, (JSONObject) aRunnableS8S1300000_13.f$2, (JSONObject) aRunnableS8S1300000_13.f$3).build();
            // A null build result means there is nothing to report, so the logger is not called.
            if (build != null) {
                EventLogger9.log("monitorEvent", ViewUtils2.toMap(build));
            }
        } catch (Throwable th) {
            // Only ignorable throwables are swallowed; others propagate out of run() to whatever
            // executes this runnable.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("ApmAgent@713b.monitorEventWithNoCopy$1");
    }

    public static final void reportListPreloadEvent$lambda$1$1(ARunnableS8S1300000_13 aRunnableS8S1300000_13) {
        TraceSection.begin("ApmAgent@713b.monitorEvent$3");
        try {
            JSONObject build = new MonitorEventBuilder(aRunnableS8S1300000_13.f$0, 0, null, (JSONObject) aRunnableS8S1300000_13.f$1, (JSONObject) aRunnableS8S1300000_13.f$2, (JSONObject) aRunnableS8S1300000_13.f$3).build();
            if (build != null) {
                EventLogger9.log("monitorEvent", ViewUtils2.toMap(build));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("ApmAgent@713b.monitorEvent$3");
    }

    @Override
    public final void run() {
        // switching_field 0 and 1 select the two report paths; any other value does nothing.
        switch (this.switching_field) {
            case 0:
                reportListPreloadEvent$lambda$0(this);
                return;
            case 1:
                reportListPreloadEvent$lambda$1$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.switching_field + "_" + super.toString();
    }
}
