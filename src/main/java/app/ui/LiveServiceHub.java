/*
 * Keeps two process-wide static registries. One holds message listeners grouped by an int message
 * type; the other holds service instances keyed by class that can take precedence over
 * ServiceLocator. Listeners are added per type, called in registration order by dispatchMessage,
 * and removed from every type at once. Service lookups consult the cache only while the shared
 * dataChannel passes LiveUtilsKt.isAnchorWithFlag.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PollMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveServiceHub {
    public static final ConcurrentHashMap<Integer, CopyOnWriteArrayList<OnMessageListener>> messageListeners = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Class<?>, Object> serviceCache = new ConcurrentHashMap<>();
    public static DataChannel dataChannel = null;

    public static void addMessageListener(int i, OnMessageListener onMessageListener) {
        ConcurrentHashMap<Integer, CopyOnWriteArrayList<OnMessageListener>> concurrentHashMap = messageListeners;
        // computeIfAbsent creates each type's list atomically, so concurrent adds for a new type
        // share one list.
        CopyOnWriteArrayList<OnMessageListener> copyOnWriteArrayList = concurrentHashMap.computeIfAbsent(Integer.valueOf(i), k -> new CopyOnWriteArrayList<>());
        if (copyOnWriteArrayList == null) {
            copyOnWriteArrayList = new CopyOnWriteArrayList<>();
        }
        // Adding the same listener twice under one type makes it receive each message twice.
        copyOnWriteArrayList.add(onMessageListener);
        // The put stores the same list that is already in the map.
        concurrentHashMap.put(Integer.valueOf(i), copyOnWriteArrayList);
    }

    public static void dispatchMessage(int i, PollMessage pollMessage) {
        CopyOnWriteArrayList<OnMessageListener> copyOnWriteArrayList = messageListeners.get(Integer.valueOf(i));
        if (copyOnWriteArrayList != null) {
            // Iteration runs over a snapshot of the copy-on-write list, so listeners added or
            // removed during dispatch do not affect this pass.
            for (OnMessageListener listener : copyOnWriteArrayList) {
                listener.onMessage(pollMessage);
            }
        }
    }

    // Registered services are only preferred while the data channel passes the check; otherwise the locator is used.
    public static Object getService(Class cls) {
        if (LiveUtilsKt.isAnchorWithFlag(dataChannel)) {
            // With no cached entry for the class, the locator's instance is returned instead.
            Object service = serviceCache.get(cls);
            if (service == null) {
                ServiceLocator.getInstance().getClass();
                service = ServiceLocator.getService(cls);
            }
            return service;
        }
        ServiceLocator.getInstance().getClass();
        return ServiceLocator.getService(cls);
    }

    public static void registerService(Class cls, Object obj) {
        // A later registration replaces an earlier one for the same class; ConcurrentHashMap
        // rejects a null instance with NullPointerException.
        serviceCache.put(cls, obj);
    }

    public static void removeMessageListener(OnMessageListener onMessageListener) {
        Iterator<CopyOnWriteArrayList<OnMessageListener>> it = messageListeners.values().iterator();
        while (it.hasNext()) {
            // Only the first occurrence in each list is removed, and lists left empty stay in the
            // map.
            it.next().remove(onMessageListener);
        }
    }
}
