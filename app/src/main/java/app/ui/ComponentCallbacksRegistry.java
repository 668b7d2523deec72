/*
 * Sends memory callbacks to a shared list of ComponentCallbacks. Each dispatch copies the list
 * into an array while holding lock, then calls the entries after releasing it, so the list can
 * change while callbacks run. Trim-memory levels reach only ComponentCallbacks2 entries;
 * low-memory reaches every entry.
 */
package app.ui;

import android.content.ComponentCallbacks;
import android.content.ComponentCallbacks2;

import java.util.List;

public final class ComponentCallbacksRegistry {
  /**
   * Null or empty means there is nothing to dispatch. Code that changes the list must hold lock
   * for the snapshot to stay consistent.
   */
  public List<ComponentCallbacks> callbacks;
  public final Object lock = new Object();

  public final void dispatchTrimMemory(int level) {
    int length;
    ComponentCallbacks[] array;
    synchronized (lock) {
      if (callbacks == null || callbacks.isEmpty()) {
        return;
      }
      length = callbacks.size();
      array = new ComponentCallbacks[length];
      callbacks.toArray(array);
    }

    // Dispatch outside the lock on a snapshot
    for (int i = 0; i < length; ++i) {
      ComponentCallbacks callback = array[i];
      if (callback instanceof ComponentCallbacks2) {
        ((ComponentCallbacks2) callback).onTrimMemory(level);
      }
    }

  }

  public final void dispatchLowMemory() {
    int length;
    ComponentCallbacks[] array;
    synchronized (lock) {
      if (callbacks == null || callbacks.isEmpty()) {
        return;
      }
      length = callbacks.size();
      array = new ComponentCallbacks[length];
      callbacks.toArray(array);
    }

    for (int i = 0; i < length; ++i) {
      array[i].onLowMemory();
    }

  }
}
