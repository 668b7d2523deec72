/*
 * Consumer for scene-page host events, run inside trace markers. For a host already in
 * PageReclaimTracker.pageStates, it checks whether the host Activity is alive and stores the
 * result through updatePageState. Hosts are keyed by identity hash, so two equal but distinct host
 * objects count as different entries.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

import java.util.LinkedHashMap;

public final class PageReclaimActivityCheck<T> implements Consumer2 {

    public static final PageReclaimActivityCheck INSTANCE = new PageReclaimActivityCheck();

    @Override
    public final void accept(Object event) {
        TraceLogger.begin("SearchPageReclaimMonitor@d14a.observeViaRootPageMonitor$4");
        ScenePageHost scenePageHost = (ScenePageHost) event;
        int identity = System.identityHashCode(scenePageHost.host);
        LinkedHashMap pageMap = PageReclaimTracker.pageStates;

        // Hosts with no entry are ignored, so this check has an effect only after the host was
        // registered.
        if (pageMap.containsKey(identity)) {
            Object host = scenePageHost.host;
            // A host that is not an Activity is passed to the liveness check as null.
            Activity activity = host instanceof Activity ? (Activity) host : null;
            boolean alive = SAFHelper.isPageAlive(activity);
            PageReclaimTracker.updatePageState(scenePageHost.host, alive);
        }
        TraceLogger.end("SearchPageReclaimMonitor@d14a.observeViaRootPageMonitor$4");
    }
}
