/*
 * A deferred task that captures a context wrapper, monitoring info and two lists of class names,
 * then builds the shared BridgeRuntime loader when it runs. A compare-and-set on a static flag
 * lets only the first run in the process create the loader. Later runs, from this instance or
 * others, skip that step. Every run clears the scheduled flag.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public final class BridgeInitTask implements PreloadTask3 {

    public final BridgeContextWrapper manager;

    public final AppInfo4Monitor config;

    public final List<String> preloadClasses;

    public final List<String> finishPreloadClasses;

    public BridgeInitTask(BridgeContextWrapper manager, AppInfo4Monitor config,
                          List<String> preloadClasses,
                          List<String> finishPreloadClasses) {
        this.manager = manager;
        this.config = config;
        this.preloadClasses = preloadClasses;
        this.finishPreloadClasses = finishPreloadClasses;
    }

    @Override
    public final void run() {
        BridgeContextWrapper bridgeContextWrapper = manager;
        Context context = OfflineChecker.appContext.getApplicationContext();
        AppInfo4Monitor appInfo4Monitor = config;
        List<String> list = preloadClasses;
        List<String> list2 = finishPreloadClasses;
        // Calling getClass on a null reference throws NullPointerException, so a null manager
        // fails here, before any state changes.
        bridgeContextWrapper.getClass();
        // Only the first caller to flip initStarted from false to true builds the loader.
        if (BridgeRuntime.initStarted.compareAndSet(false, true)) {
            BridgeRuntime.loader = new BridgeLoader(context, appInfo4Monitor, list, list2);
        }
        PreloadTask3 o = BridgeContextWrapper.pendingTask;
        // This is reset on every run, including runs that skipped creating the loader.
        BridgeContextWrapper.initScheduled = false;
    }
}
