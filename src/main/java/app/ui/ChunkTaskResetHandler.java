/*
 * Reacts to id updates from an app-log session by queuing and executing a new
 * FetchABTestCommonChunkTask and then dropping its cached result. It does nothing while a fetch is
 * already running, and it ignores state and session changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonChunkTask;

public final class ChunkTaskResetHandler implements AppLogSessionListener {
    @Override
    public final void onStateChanged(boolean value) {
    }

    @Override
    public final void onIdsUpdated(String first, String second) {
        if (FetchABTestCommonChunkTask.isFetching) {
            return;
        }
        ABSettingsTaskQueue queue = new ABSettingsTaskQueue();
        queue.add(new FetchABTestCommonChunkTask(0));
        queue.execute();
        FetchABTestCommonChunkTask.cachedResult = null;
    }

    @Override
    public final void onSessionChanged(boolean value) {
    }
}
