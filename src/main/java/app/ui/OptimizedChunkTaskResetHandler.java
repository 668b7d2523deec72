/*
 * Reacts to id updates from an app-log session by queuing and executing a new
 * FetchABTestCommonOptimizedChunkTask and then dropping its cached result. It does nothing while
 * that task is already fetching, and it ignores state and session changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedChunkTask;

public final class OptimizedChunkTaskResetHandler implements AppLogSessionListener {
    @Override
    public final void onStateChanged(boolean value) {
    }

    @Override
    public final void onIdsUpdated(String first, String second) {
        if (FetchABTestCommonOptimizedChunkTask.isFetching) {
            return;
        }
        ABSettingsTaskQueue queue = new ABSettingsTaskQueue();
        queue.add(new FetchABTestCommonOptimizedChunkTask(0));
        queue.execute();
        FetchABTestCommonOptimizedChunkTask.cachedResult = null;
    }

    @Override
    public final void onSessionChanged(boolean value) {
    }
}
