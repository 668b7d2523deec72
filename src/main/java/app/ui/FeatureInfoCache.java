/*
 * Keeps a bounded cache of values keyed by string. Values live in a ConcurrentHashMap, while keys
 * records insertion order under a read-write lock. put adds each key once and evicts the oldest
 * key when the count goes past maxSize. getPrevious walks backward from the newest key, or from a
 * given key, to gather values. get reads the map directly and does not take the lock.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feature.info.MemoryFeatureInfo;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class FeatureInfoCache<T> {
  public final String name;

  public final int maxSize;

  public final ConcurrentHashMap<String, T> cache;
  public final ArrayList<String> keys;
  public final ReentrantReadWriteLock lock;

  public final T get(String memoryKey) {
    if (memoryKey == null) {
      return (T)null;
    } else {
      return (T)this.cache.get(memoryKey);
    }
  }

  /**
   * The start is the last key, or memoryKey's index when that key is present, minus one if
   * includeBeforeKey is set. A start outside the list, including an empty list, returns null.
   * Otherwise the result always holds count items, padded with nulls. Example: keys [a,b,c],
   * memoryKey b, includeBeforeKey true and count 3 give start 0 and the result [value(a), null,
   * null].
   */
  public final ArrayList<T> getPrevious(int count, String memoryKey, boolean includeBeforeKey) {
    this.lock.readLock().lock();

    ArrayList<T> result;
    try {
      int startIndex = this.keys.size() - 1;
      if (!TextUtils.isEmpty((CharSequence)memoryKey) && ListUtils17.containsItem(this.keys, memoryKey)) {
        startIndex = this.keys.indexOf(memoryKey);
        if (includeBeforeKey) {
          --startIndex;
        }
      }

      if (startIndex < 0 || startIndex >= this.keys.size()) {
        return null;
      }

      result = new ArrayList<>();
      for (int i = count - 1; -1 < i; i--) {
        String key = startIndex >= 0 ? (String)this.keys.get(startIndex) : null;
        startIndex = startIndex - 1;
        T value;
        if (key != null) {
          value = this.cache.get(key);
        } else {
          value = (T)null;
        }

        result.add(value);
      }
    } finally {
      this.lock.readLock().unlock();
    }

    return result;
  }

  public final void put(String key, MemoryFeatureInfo value) {
    if (key != null && value != null) {
      // An existing key keeps the value it was first given, and later puts do not replace it.
      if (!this.cache.containsKey(key)) {
        this.cache.put(key, (T) value);
      }

      this.lock.writeLock().lock();

      try {
        if (!this.keys.contains(key)) {
          this.keys.add(key);
        }

        // At most one key is added per put, so evicting the single oldest entry at index 0 brings
        // the size back to maxSize.
        if (this.keys.size() > this.maxSize && this.keys.size() > 0) {
          key = this.keys.get(0);
          this.keys.remove(0);
          this.cache.remove(key);
        }
      } finally {
        this.lock.writeLock().unlock();
      }

    }
  }

  public FeatureInfoCache(String name, int maxSize) {
    this.name = name;
    this.maxSize = maxSize;
    this.cache = new ConcurrentHashMap();
    this.keys = new ArrayList();
    this.lock = new ReentrantReadWriteLock();
  }
}
