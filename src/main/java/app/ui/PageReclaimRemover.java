/*
 * Consumer for page-state events, run inside trace markers. When the event's scene host is in
 * PageReclaimTracker.pageStates under its identity hash, it tells the tracker that the host's
 * state was saved.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class PageReclaimRemover<T> implements Consumer2 {

    public static final PageReclaimRemover INSTANCE = new PageReclaimRemover();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SearchPageReclaimMonitor@d14a.observeViaRootPageMonitor$2");
        PageStateEvent event = (PageStateEvent) value;
        int identity = System.identityHashCode(event.scene.host);
        LinkedHashMap pageMap = PageReclaimTracker.pageStates;

        // Events for hosts with no entry do nothing apart from the trace markers.
        if (pageMap.containsKey(identity)) {
            PageReclaimTracker.onPageStateSaved(event.scene.host);
        }
        TraceLogger.end("SearchPageReclaimMonitor@d14a.observeViaRootPageMonitor$2");
    }
}
