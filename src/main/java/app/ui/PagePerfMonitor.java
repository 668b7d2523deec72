/*
 * Times one page's phases through the static session: beginStatus adds a record for each action,
 * markStatus stamps that record's end and, on ON_VIEW_CREATED, the build time, and report sends
 * the build time and the per-action durations as JSON. Each method does nothing while session is
 * null, and report clears it once an ON_DESTROY record exists.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class PagePerfMonitor implements EventNameProvider {

    public static final PagePerfMonitor INSTANCE = new PagePerfMonitor();

    public static PageSession session;

    public static final void report() {
        try {
            PageSession pageSession = session;
            if (pageSession != null) {
                JSONObject json = new JSONObject();
                json.putOpt("page_build_time", Long.valueOf(pageSession.buildTime));
                for (Map.Entry<PageAction2, PageStatusData> entry : pageSession.statusMap.entrySet()) {
                    // Each action's value becomes the key and the value is end minus start; for
                    // example, 1000 and 1250 give 250.
                    json.putOpt(entry.getKey().getValue(), Long.valueOf(entry.getValue().endTime - entry.getValue().startTime));
                }
                PagePerfMonitor monitor = INSTANCE;
                IdleTaskScheduler.logEvent(monitor, StringBuilderUtils.build(StringBuilderUtils.obtain().append("perf_explore_page_monitor").append(' ').append(json)));
                // The same JSON goes out twice: first inside a text line prefixed with the event
                // name, then as a payload.
                IdleTaskScheduler.logPayload(monitor, json);
                // The session ends once the page has been destroyed.
                if (pageSession.statusMap.get(PageAction2.ON_DESTROY) != null) {
                    session = null;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void markStatus(PageAction2 pageAction) {
        PageStatusData pageStatusData;
        PageSession pageSession = session;
        // An action never passed to beginStatus gets no end time here.
        if (pageSession != null && (pageStatusData = pageSession.statusMap.get(pageAction)) != null) {
            pageStatusData.endTime = System.currentTimeMillis();
        }
        PageSession latest = session;
        if (latest != null && pageAction == PageAction2.ON_VIEW_CREATED) {
            // Measured from the session's startTime, whether or not ON_VIEW_CREATED was begun.
            latest.buildTime = System.currentTimeMillis() - latest.startTime;
        }
    }

    public static final void beginStatus(PageAction2 pageAction) {
        PageSession pageSession = session;
        if (pageSession != null) {
            Map<PageAction2, PageStatusData> map = pageSession.statusMap;
            // Replaces any earlier record for the same action.
            map.put(pageAction, new PageStatusData(pageAction));
        }
    }

    @Override
    public String getEventName() {
        return "perf_explore_page_monitor";
    }

    // Rethrows checked exceptions (e.g. from JSONObject.putOpt) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time; the RuntimeException return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
