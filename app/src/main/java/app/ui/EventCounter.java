/*
 * Keeps a count for each named event in a concurrent map; the constructor calls reset, which seeds
 * six known event names at zero.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventCounter {
  public final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();

  public EventCounter() {
    reset();
  }

  public final void reset() {
    counts.clear();
    counts.put("preload", 0);
    counts.put("upload", 0);
    counts.put("capture_frame", 0);
    counts.put("change_picture", 0);
    counts.put("delete_preload", 0);
    counts.put("delete_upload", 0);
  }

  /**
   * The map must be a ConcurrentHashMap or the cast throws; a missing key counts as 0, so an
   * unknown name ends at 1 after one call.
   */
  public static final void increment(String eventName, Map map) {
      ConcurrentHashMap hashMap = (ConcurrentHashMap) map;
    Integer current = (Integer) hashMap.get(eventName);
    int value = 0;
    if (current != null) {
      value = current;
    }
    hashMap.put(eventName, ++value);
  }
}
