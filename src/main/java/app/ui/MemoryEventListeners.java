/*
 * Static listener registry; in the code here, every change and the dispatcher's snapshot take lock
 * before touching the list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存事件监听器注册表
 */
public final class MemoryEventListeners {
    public static final Object lock = new Object();

    public static final List<MemoryEventListener> listeners = new ArrayList<MemoryEventListener>();

    public static final void unregisterListener(MemoryEventListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }
}
