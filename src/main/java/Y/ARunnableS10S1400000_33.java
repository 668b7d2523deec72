/*
 * Two WebView monitoring tasks selected by taskType. Case 0 forwards a JSB event to the page
 * session of the container hosting a WebView, but only when that session is an EventSession. The
 * event is made of an Integer type, a name and a map of extras. Case 1 logs the page name, adds
 * the view and data JSON objects to the bridge's view session, flushes the bridge's navigation
 * manager and then adds the extras when non-empty. Its errors are reported and swallowed. Both run
 * inside TraceSection calls.
 */
package Y;

import android.webkit.WebView;

import app.ui.ContainerPage;
import app.ui.EventSession;
import common.ExceptionFilter;
import common.ExceptionReporter;
import app.ui.GeckoClientHolder;
import common.LogConfig;
import common.MonitorLogger;
import common.PageSession;
import common.StringBuilderUtils;
import common.TraceSection;

import com.bytedance.android.monitorV2.webview.WebViewMonitorJsBridge;

import java.util.Map;

import org.json.JSONObject;

public class ARunnableS10S1400000_33 implements Runnable {
    /**
     * In case 0, view is a WebView, data an Integer and extras a Map. In case 1, monitorHelper is
     * an ARunnableS36S1100000_33 whose target is the bridge, and view, data and extras are
     * JSONObjects.
     */
    public Object data;
    public Object monitorHelper;
    public String pageName;
    public Object view;
    public final int taskType;
    public Object extras;

    public ARunnableS10S1400000_33(Object monitorHelper, String pageName, Object view, Object data, Object extras, int taskType) {
        this.taskType = taskType;
        this.monitorHelper = monitorHelper;
        this.pageName = pageName;
        this.view = view;
        this.data = data;
        this.extras = extras;
    }

    public static final void runUpdateJsbInfo(ARunnableS10S1400000_33 task) {
        TraceSection.begin("WebViewMonitorHelper@53f1.updateJsbInfo$1");
        try {
            WebView targetView = (WebView) task.view;

            // The cast above already fails for a non-WebView, so this check only filters out null.
            if (targetView instanceof WebView) {
                ContainerPage container = GeckoClientHolder.findContainer(targetView);
                // No container, or a page session that is not an EventSession, means the event is
                // dropped silently.
                if (container != null) {
                    PageSession session = container.pageSession;
                    if (session instanceof EventSession) {
                        PageSession eventSession = (EventSession) session;
                        Integer eventType = (Integer) task.data;
                        String name = task.pageName;

                        // The map is copied into a JSONObject before being handed to the session.
                        JSONObject extras = new JSONObject((Map) task.extras);
                        eventSession.onEvent(eventType, name, extras);
                    }
                }
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("WebViewMonitorHelper@53f1.updateJsbInfo$1");
    }

    public static final void runReportPageLatestData(ARunnableS10S1400000_33 task) {
        TraceSection.begin("WebViewMonitorJsBridge@6e17.reportPageLatestData$1$1");
        try {
            task.sendPageLatestData();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("WebViewMonitorJsBridge@6e17.reportPageLatestData$1$1");
    }

    public final void sendPageLatestData() {
        try {
            int configValue = LogConfig.blackDenseRegionValue;
            String pageName = this.pageName;
            StringBuilder sb = StringBuilderUtils.newStringBuilder()
                    .append("reportPageLatestData : ")
                    .append(pageName);
            String message = StringBuilderUtils.buildString(sb);
            MonitorLogger.log("WebViewMonitorJsBridge", message);

            // The bridge is reached through the wrapper's target each time, and the view data goes
            // in before the page data.
            ARunnableS36S1100000_33 wrapper = (ARunnableS36S1100000_33) this.monitorHelper;
            WebViewMonitorJsBridge bridge = (WebViewMonitorJsBridge) wrapper.target;
            JSONObject view = (JSONObject) this.view;
            bridge.webViewViewSession.addData(view);

            wrapper = (ARunnableS36S1100000_33) this.monitorHelper;
            bridge = (WebViewMonitorJsBridge) wrapper.target;
            JSONObject data = (JSONObject) this.data;
            bridge.webViewViewSession.addData(data);

            wrapper = (ARunnableS36S1100000_33) this.monitorHelper;
            bridge = (WebViewMonitorJsBridge) wrapper.target;
            // A null navigation manager skips the flush; the extras step still runs.
            EventSession nav = bridge.getNavigationManager();
            if (nav != null) {
                nav.flush();
            }

            JSONObject extras = (JSONObject) this.extras;
            int length = extras.length();
            // An empty extras object such as {} is not added.
            if (length > 0) {
                wrapper = (ARunnableS36S1100000_33) this.monitorHelper;
                bridge = (WebViewMonitorJsBridge) wrapper.target;
                JSONObject extras2 = (JSONObject) this.extras;
                bridge.webViewViewSession.addData(extras2);
            }
        } catch (Throwable t) {
            // Any throwable is reported and swallowed here, so the filter in
            // runReportPageLatestData never sees failures from this method.
            ExceptionReporter.report(t);
        }
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runUpdateJsbInfo(this);
                return;
            case 1:
                runReportPageLatestData(this);
                return;
            default:
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
