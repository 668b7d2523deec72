/*
 * Reacts to id updates from an app-log session by queuing and executing a new
 * FetchABTestCommonTask and then dropping its cached result. It does nothing while a fetch is
 * already running, and it ignores state and session changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonTask;

public final class FetchTaskResetHandler implements AppLogSessionListener {
    @Override
    public final void onStateChanged(boolean value) {
    }

    @Override
    public final void onIdsUpdated(String first, String second) {
        if (FetchABTestCommonTask.isFetching) {
            return;
        }
        ABSettingsTaskQueue queue = new ABSettingsTaskQueue();
        queue.add(new FetchABTestCommonTask(0));
        queue.execute();
        FetchABTestCommonTask.cachedResult = null;
    }

    @Override
    public final void onSessionChanged(boolean value) {
    }
}
