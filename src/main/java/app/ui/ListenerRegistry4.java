/*
 * Static registry holding at most one object per class, plus change listeners per class.
 * setInstance stores or removes the value and, when the stored object's identity changes, hands
 * one task per listener to ViewUtils5.postRunnable with a main-looper handler, reading the
 * listener set under lock.
 */
package app.ui;

import app.lambdas.SharedRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of instances by class; listeners registered for a class are notified on the main
 * thread when its instance changes.
 */
public final class ListenerRegistry4 {
    public static final Object lock = new Object();

    public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public static final Map<Class<?>, Object> instances = new ConcurrentHashMap();

    public static final Map<Class<?>, Set<ChangeListener<?>>> listeners = new HashMap();

    public static <T> T getInstance(Class<T> cls) {
        return (T) instances.get(cls);
    }

    public static <T> void setInstance(Class<T> cls, T t) {
        Map<Class<?>, Object> map = instances;
        Object instance = instances.get(cls);
        // A null value removes the entry, since ConcurrentHashMap does not accept null values.
        if (t == null) {
            instances.remove(cls);
        } else {
            instances.put(cls, t);
        }
        // Identity comparison: an equal but distinct object still notifies listeners, the same
        // object does not.
        if (instance != t) {
            new HashMap(map);
            synchronized (lock) {
                Set<ChangeListener<?>> set = listeners.get(cls);
                if (set != null && !set.isEmpty()) {
                    for (final ChangeListener<?> changeListener : set) {
                        ViewUtils5.postRunnable(handler, new SharedRunnable(cls, t, changeListener, 47));
                    }
                }
            }
        }
    }
}
