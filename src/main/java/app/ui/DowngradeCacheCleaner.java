/*
 * Removes one activity's entries from three maps in a scene's cache, then resets all three static
 * scene listeners to null. The listeners are reset on every call, whichever scene is passed.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Clears scene caches, task caches, and result caches for a given Activity.
 */
public final class DowngradeCacheCleaner {
    /**
     * Static callbacks that take a scene's task list and the scene; clearCaches nulls every one of
     * them.
     */
    public static Function2<? super CopyOnWriteArrayList<PriorityTask>, ? super DowngradeScene, Unit> thirdSceneListener;
    public static Function2<? super CopyOnWriteArrayList<PriorityTask>, ? super DowngradeScene, Unit> sceneListener;
    public static Function2<? super CopyOnWriteArrayList<PriorityTask>, ? super DowngradeScene, Unit> secondSceneListener;

    public static void clearCaches(HostActivity activity, DowngradeScene scene) {
        // The maps are keyed by the activity's local class name, so every instance of one activity
        // class shares the same entries and loses them together.
        String activityName = activity.getLocalClassName();
        
        ((ConcurrentHashMap) scene.getCache$launcher_lazy_util_release().sceneCache.getValue())
              .remove(activityName);
        ((ConcurrentHashMap) scene.getCache$launcher_lazy_util_release().taskCache.getValue())
              .remove(activityName);
        ((ConcurrentHashMap) scene.getCache$launcher_lazy_util_release().resultCache.getValue())
              .remove(activityName);
        
        thirdSceneListener = null;
        sceneListener = null;
        secondSceneListener = null;
    }
}
