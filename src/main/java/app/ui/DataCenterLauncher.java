/*
 * Starts the DataCenter initialization work by launching a DataCenterInitJob on a coroutine scope
 * built over the IO dispatcher.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

public final class DataCenterLauncher {
    public static volatile boolean isInitialized;
    public static MusicPreloadTask preloadTask;

    public static void launchInit(DataCenter dataCenter, Context context, boolean fromNewLaunch) {
        // Each call creates a new scope and a new job, so repeated calls start separate runs.
        CoroutineLauncher.launch$default(CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher), null, null, new DataCenterInitJob(fromNewLaunch, context, dataCenter, null), 3);
    }
}
