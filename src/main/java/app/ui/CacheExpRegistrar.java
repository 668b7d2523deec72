/*
 * On host entry, stores a weak reference to the host under its class in the scheduler's shared
 * map. It then runs a queue with the main page icon task and the drawable and title icon sets from
 * CacheExpPageProvider. On exit, it finds the scheduled icon task and drops its cached views so
 * they can be released.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.inflate.X2CFragmentMainPageIcon;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheExpRegistrar implements HostPageCallback {
    public static final CacheExpRegistrar INSTANCE = new CacheExpRegistrar();

    @Override
    public final void onEnter(HostActivity hostActivity) {
        // Keep a weak reference to the host, keyed by its class
        Map map = TaskScheduler.state.hostRefs;
        Class hostClass = hostActivity.getClass();
        // The weak reference lets the activity be collected even though the map outlives it. A
        // later host of the same class replaces the earlier entry.
        WeakReference reference = new WeakReference<>(hostActivity);
        ((HashMap) map).put(hostClass, reference);
        ABSettingsTaskQueue aBSettingsTaskQueue = new ABSettingsTaskQueue();
        aBSettingsTaskQueue.add(new X2CFragmentMainPageIcon());
        CacheExpPageProvider provider = CacheExpPageProvider.INSTANCE;
        aBSettingsTaskQueue.add(provider.getDrawableIconSet());
        aBSettingsTaskQueue.add(provider.getTitleIconSet());
        aBSettingsTaskQueue.run();
    }

    @Override
    public final void onExit() {
        X2CFragmentMainPageIcon lookupTask = (X2CFragmentMainPageIcon) TaskScheduler.lookupTask(new X2CFragmentMainPageIcon());
        // A null lookup result means no such task was found, and then exit clears nothing.
        if (lookupTask != null) {
            Map<String, MainPageTabView> map = lookupTask.viewCache;
            if (map != null) {
                ((ConcurrentHashMap) map).clear();
            }
            lookupTask.cachedRootView = null;
            lookupTask.cachedIconView = null;
            lookupTask.cachedTitleView = null;
        }
    }
}
