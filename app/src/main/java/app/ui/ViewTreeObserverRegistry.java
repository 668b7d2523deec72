package app.ui;

import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps count of the listeners that the code adds to a view tree observer, with the listener type
 * each was added as: the code registers a listener here right after adding it to the observer, and
 * unregisters it when it removes it.
 */
public final class ViewTreeObserverRegistry {
    private static final Map<ViewTreeObserver, List<Object[]>> LISTENERS = new WeakHashMap<>();

    private ViewTreeObserverRegistry() {
    }

    public static synchronized void registerObserver(ViewTreeObserver observer, Object listener, Class<?> type) {
        if (observer == null || listener == null) {
            return;
        }
        List<Object[]> list = LISTENERS.get(observer);
        if (list == null) {
            list = new ArrayList<>();
            LISTENERS.put(observer, list);
        }
        list.add(new Object[]{listener, type});
    }

    public static synchronized void unregisterObserver(ViewTreeObserver observer, Object listener, Class<?> type) {
        List<Object[]> list = observer != null ? LISTENERS.get(observer) : null;
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Object[] entry = list.get(i);
            if (entry[0] == listener && entry[1] == type) {
                list.remove(i);
                break;
            }
        }
        if (list.isEmpty()) {
            LISTENERS.remove(observer);
        }
    }

    public static void onListenerAdded(ViewTreeObserver observer, Object listener, Class<?> type) {
        registerObserver(observer, listener, type);
    }

    public static void onListenerRemoved(ViewTreeObserver observer, Object listener, Class<?> type) {
        unregisterObserver(observer, listener, type);
    }

    public static void removeObserver(ViewTreeObserver observer, Object listener, Class<?> type) {
        unregisterObserver(observer, listener, type);
    }

    public static void unregister(ViewTreeObserver observer, Object listener, Class<?> type) {
        unregisterObserver(observer, listener, type);
    }
}
