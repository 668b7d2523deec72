/*
 * Keeps BachInstance objects by name in a concurrent map and can drop and destroy all of them at
 * once.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BachInstanceManager {
    public final ConcurrentHashMap<String, BachInstance> instances = new ConcurrentHashMap<>();

    public final void clearAll() {
        ToolsLog.debug(LogTags.DEFAULT, "BachInstanceManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("clearAllBachCache ").append(this.instances.size())));
        // Values are copied out before the map is cleared, so lookups miss right away while the
        // old instances are still being destroyed.
        ArrayList<BachInstance> list = new ArrayList<>();
        for (Map.Entry<String, BachInstance> entry : this.instances.entrySet()) {
            list.add(entry.getValue());
        }
        this.instances.clear();
        for (BachInstance bachInstance : list) {
            // Each instance gets its own coroutine on the background dispatcher in an empty scope,
            // so clearAll returns without waiting for any destroy.
            CoroutineLauncher.launch$default(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.backgroundDispatcher, null, new BachInstanceDestroySuspend(bachInstance, null), 2);
        }
    }
}
