/*
 * Static hub for live tips. Tips and animation events go to a single LiveTipController held in
 * imService, and listeners registered per tip category are told about tip updates. Delayed events
 * run as coroutines on the IO dispatcher, and their tasks are kept so that clearAll can cancel
 * them. Sends are dropped without error while imService is null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageEventCenter {
    /**
     * Each category's listener set is copy-on-write, so iteration works on a snapshot and a
     * listener may register or unregister during notification.
     */
    public static final ConcurrentHashMap<TipCategory, Set<MessageListener>> listeners = new ConcurrentHashMap<>();
    /**
     * Holds each task launched by scheduleEvent until clearAll cancels them and empties the list;
     * finished tasks are not removed here.
     */
    public static final ArrayList<CancellableTask> jobs = new ArrayList<>();
    public static LiveTipController imService;

    public static void sendMessage(LiveTip tip) {
        LiveTipController liveTipController = imService;
        if (liveTipController != null) {
            liveTipController.setTip(tip);
        }
    }

    public static void notifyListeners(LiveTip tip, ActionSource source) {
        if (tip == null) return;
        // Only listeners of the tip's own category are called, and a null tip or an unregistered
        // category does nothing.
        Set<MessageListener> set = MessageEventCenter.listeners.get(tip.getCategory());
        if (set != null) {
            for (MessageListener listener : set) {
                listener.onMessageUpdated(tip, source);
            }
        }
    }

    public static void scheduleEvent(TipCategory category, String text, long delayMillis) {
        GlobalLaunchScope scope = GlobalLaunchScope.INSTANCE;
        BaseDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
        LaunchedTask launched = CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new DelayedEventTask(delayMillis, category, text, null), 2);
        jobs.add(launched);
    }

    public static void sendEventWithText(TipCategory category, String str) {
        LiveTipController liveTipController = imService;
        if (liveTipController != null) {
            liveTipController.onEvent(new AnimParam(category, str));
        }
    }

    public static void sendEvent(TipCategory category) {
        LiveTipController liveTipController = imService;
        if (liveTipController != null) {
            liveTipController.onEvent(new AnimParam(category, null));
        }
    }

    public static void addListener(TipCategory category, MessageListener listener) {
        ConcurrentHashMap<TipCategory, Set<MessageListener>> concurrentHashMap = listeners;
        Set<MessageListener> set = concurrentHashMap.get(category);
        // The category's set is created on its first registration, and adding the same listener
        // again does nothing because it is a set.
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            concurrentHashMap.put(category, set);
        }
        set.add(listener);
    }

    public static void removeListener(TipCategory category, MessageListener listener) {
        Set<MessageListener> set = listeners.get(category);
        // Removing from an unknown or empty category does nothing, and an emptied set stays in the
        // map.
        if (set != null && !set.isEmpty()) {
            set.remove(listener);
        }
    }

    public static void clearAll() {
        // imService is cleared first, so later sends are dropped until a controller is assigned
        // again.
        imService = null;
        for (CancellableTask job : jobs) {
            job.cancel(null);
        }
        jobs.clear();
        listeners.clear();
    }
}
