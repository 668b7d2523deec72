/*
 * Runs one of three tasks chosen by id, each using only the stored name. Id 0 asks the
 * IHostResource service once per distinct name, tracked in the shared set behind
 * ImageUrlProvider.triggeredChannels. Id 1 sends an "evil_method_tracing" monitor event to
 * ApmClient with the name as its section. Id 2 reports a "timeOut" plugin load for the name
 * through CohostInviteHelper. Each task runs between TraceLogger begin and end calls, with
 * throwables passed to ExceptionFilter.
 */
package Y;

import app.ui.ApmClient;
import app.ui.CohostInviteHelper;
import app.ui.DeferredValue2;
import app.ui.ExceptionFilter;
import app.ui.ImageUrlProvider;
import app.ui.LogEventBuilder;
import app.ui.MonitorEventBuilder;
import app.ui.ServiceLocator26;
import app.ui.TraceLogger;

import com.bytedance.android.livesdkapi.host.IHostResource;

import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS7S1000000_13 implements Runnable {
    public final int id;
    /**
     * A channel name, method section or plugin name, depending on id.
     */
    public String name;

    public ARunnableS7S1000000_13(String string, int i) {
        this.id = i;
        this.name = string;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ARunnableS7S1000000_13.runTriggerDownGecko(this);
                return;
            case 1:
                ARunnableS7S1000000_13.runReportEvilMethod(this);
                return;
            case 2:
                ARunnableS7S1000000_13.runPluginLoadTimeout(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Every id yields the same text: the id, an underscore and Object's default string.
        switch (this.id) {
            case 0:
                return this.id + "_" + super.toString();
            case 1:
                return this.id + "_" + super.toString();
            default:
                return this.id + "_" + super.toString();
        }
    }

    public static final void runReportEvilMethod(ARunnableS7S1000000_13 aRunnableS7S1000000_13) {
        TraceLogger.begin("EvilMethodTracer@dccf.reportEvilMethod$1");
        try {
            try {
                JSONObject jsonObject = new JSONObject();
                // The payload is one field, e.g. {"evil_method_section": name}.
                jsonObject.put("evil_method_section", aRunnableS7S1000000_13.name);
                ApmClient.getInstance().report(new MonitorEventBuilder("evil_method_tracing", 0, null, jsonObject, null, null));
            }
            catch (JSONException jsonException) {
                // The event is skipped when its payload cannot be built
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("EvilMethodTracer@dccf.reportEvilMethod$1");
    }

    public static final void runPluginLoadTimeout(ARunnableS7S1000000_13 aRunnableS7S1000000_13) {
        TraceLogger.begin("CoHostInvitationListMonitorHelper@9429.pluginLoadStart$1");
        try {
            Map<String, LogEventBuilder> map = CohostInviteHelper.monitorEvents;
            // Reports the stored name with the fixed "timeOut" status.
            CohostInviteHelper.reportPluginLoad(aRunnableS7S1000000_13.name, "timeOut", false);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("CoHostInvitationListMonitorHelper@9429.pluginLoadStart$1");
    }

    public static final void runTriggerDownGecko(ARunnableS7S1000000_13 aRunnableS7S1000000_13) {
        TraceLogger.begin("GeckoResourceUtil@49d9.triggerDownGecko$2");
        try {
            // The set is fetched through getValue() on each access and cast to LinkedHashSet.
            DeferredValue2 deferredValue2 = ImageUrlProvider.triggeredChannels;
            // Each channel is only requested once
            if (!((LinkedHashSet) deferredValue2.getValue()).contains(aRunnableS7S1000000_13.name)) {
                ((LinkedHashSet) deferredValue2.getValue()).add(aRunnableS7S1000000_13.name);
                // The name is added before the service call, so a call that throws and is
                // swallowed still leaves it marked, and it is not requested again.
                String name = aRunnableS7S1000000_13.name;
                ServiceLocator26.getService(IHostResource.class).w42(name);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("GeckoResourceUtil@49d9.triggerDownGecko$2");
    }
}
