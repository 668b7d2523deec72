/*
 * Wraps a map of request data, keeping the given map itself, alongside static volatile caches
 * whose writes are visible across threads.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class MusicRequestData {
   public static final SystemInfoCollector collector = new SystemInfoCollector();
   public final Map<String, Object> data;
   public static volatile Long cachedTimestamp;
   public static volatile List<String> cachedList;

   public MusicRequestData(Map<String, ?> data) {
      this.data = (Map<String, Object>)data;
   }
}
