/*
 * Gates work per home tab and serves preloaded layouts. Two volatile counters mark the hot and
 * follow tabs as blocked when non-zero. canRun reports whether a tab is free, and runOrDefer
 * either runs a task at once on the calling thread or appends it to that tab's queue. Preloaded
 * views sit in a map from layout id to a list, which deferred factories create along with both
 * queues.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.ies.sdk.widgets.FluencyOpt;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PreloadDispatcher implements FluencyOpt {
    /**
     * Non-zero means blocked; tasks for a tab run only while its counter is exactly 0.
     */
    public static volatile int hotBlocked;
    public static volatile int followBlocked;
    public static final DeferredValue2 preloadCache;
    public static final DeferredValue2 hotQueue;
    public static final DeferredValue2 followPending;

    public static ConcurrentHashMap getPreloadCache() {
        return (ConcurrentHashMap)preloadCache.getValue();
    }

    @Override
    public final View getPreloadLayout(int layoutResId) {
        // The int id is autoboxed, so lists must be stored under Integer keys. A missing or empty
        // list gives null; otherwise the list's first view is returned.
        CopyOnWriteArrayList preloadPool = (CopyOnWriteArrayList)getPreloadCache().get(layoutResId);
        return preloadPool == null || preloadPool.isEmpty() ? null : (View)ListUtils14.getFirst(preloadPool);
    }

    public static boolean canRun(String tabName) {
        // Only "homepage_hot" and "homepage_follow" can ever return true; null, empty or any other
        // tab name returns false.
        if (tabName != null && tabName.length() != 0) {
            if (TextUtils.equals(tabName, "homepage_hot")) {
                if (hotBlocked == 0) {
                    return true;
                }
            } else if (TextUtils.equals(tabName, "homepage_follow") && followBlocked == 0) {
                return true;
            }

            return false;
        } else {
            return false;
        }

    }

    // Runs the task now unless its tab is blocked; a blocked tab queues it instead.
    public static void runOrDefer(Runnable task, String tabName) {
        // A task for any tab other than the two known ones is neither run nor queued, so it is
        // silently dropped.
        if (tabName != null && tabName.length() != 0) {
            LinkedList queue;
            if (TextUtils.equals(tabName, "homepage_hot")) {
                if (hotBlocked != 0) {
                    queue = (LinkedList)hotQueue.getValue();
                    queue.addLast(task);
                } else {
                    task.run();
                }
            } else if (TextUtils.equals(tabName, "homepage_follow")) {
                if (followBlocked == 0) {
                    task.run();
                } else {
                    queue = (LinkedList)followPending.getValue();
                    queue.addLast(task);
                }
            }
        }
    }

    @Override
    public final void removeMessages(Object token) {
    }

    @Override
    public final void post(Runnable runnable, Object token) {
    }

    static {
        preloadCache = LazyFactory2.create(new ConcurrentMapFactory6());
        hotQueue = LazyFactory2.create(new HotQueueFactory());
        followPending = LazyFactory2.create(new FollowQueueFactory());
    }
}
