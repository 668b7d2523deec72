/*
 * Consumer that registers each incoming scene-page host with PageReclaimTracker under the host's
 * identity hash, inside trace begin and end markers.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class PageReclaimRegistrar<T> implements Consumer2 {

    public static final PageReclaimRegistrar INSTANCE = new PageReclaimRegistrar();

    @Override
    public final void accept(Object event) {
        TraceLogger.begin("SearchPageReclaimMonitor@d14a.observeViaRootPageMonitor$3");
        ScenePageHost scenePageHost = (ScenePageHost) event;
        LinkedHashMap pageMap = PageReclaimTracker.pageStates;
        // Registration has no condition, while the sibling consumers skip hosts whose identity
        // hash is missing from pageStates.
        PageReclaimTracker.registerPage(System.identityHashCode(scenePageHost.host), scenePageHost.host);
        TraceLogger.end("SearchPageReclaimMonitor@d14a.observeViaRootPageMonitor$3");
    }
}
