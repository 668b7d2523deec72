/*
 * Reacts to id updates from an app-log session by queuing and executing a new
 * FetchABTestCommonOptimizedRequest and then dropping its cached result. It does nothing while a
 * request is already fetching, and it ignores state and session changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedRequest;

public final class OptimizedRequestResetHandler implements AppLogSessionListener {
    @Override
    public final void onStateChanged(boolean value) {
    }

    @Override
    public final void onIdsUpdated(String first, String second) {
        if (FetchABTestCommonOptimizedRequest.isFetching) {
            return;
        }
        ABSettingsTaskQueue queue = new ABSettingsTaskQueue();
        queue.add(new FetchABTestCommonOptimizedRequest(0));
        queue.execute();
        FetchABTestCommonOptimizedRequest.cachedResult = null;
    }

    @Override
    public final void onSessionChanged(boolean value) {
    }
}
