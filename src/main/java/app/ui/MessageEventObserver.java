/*
 * Reacts when a page becomes visible in a RawUrlView or LiteLynxView; other views are ignored. The
 * first such page seen while memory control is enabled registers the notifier and a memory
 * listener, and every matching page then launches a post-add coroutine on the fast main
 * dispatcher.
 */
package app.ui;

import spark.lynx.view.LiteLynxView;

public final class MessageEventObserver extends KitLinkedNode {
    @Override
    public void onPageVisible(KitView kitView) {
        if ((kitView instanceof RawUrlView) || (kitView instanceof LiteLynxView)) {
            ApplicationServiceNotifier applicationServiceNotifier = ApplicationServiceNotifier.INSTANCE;
            applicationServiceNotifier.getClass();
            // compareAndSet lets registration happen once per process even when pages show
            // concurrently; while memory control is off the flag stays false, so a later enable
            // still registers.
            if (MemoryControlConfigs.getConfig().enable && ApplicationServiceNotifier.registered.compareAndSet(false, true)) {
                ApplicationServiceNotifier.register();
                CoverStatsReporter.instance.getClass();
                MemoryMonitor.registerListener(applicationServiceNotifier);
            }
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(FastMainDispatchers.dispatcher), null, null, new PostAddKitViewContinuation(kitView, null), 3);
        }
    }
}
