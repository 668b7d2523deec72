/*
 * Builds an EventLogger22 from two strings, a timestamp and a params map, with a bit mask that
 * selects defaults.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Page event factory
 */
public final class PageEventFactory {

   public static EventLogger22 createEvent(
      String first,
      String second,
      long timestamp,
      Map params,
      int defaultMask
   ) {
      // Bit 4 discards the given timestamp and bit 8 the given params, and any timestamp of zero
      // or below becomes the current time. Example: mask 12 with timestamp 500 gives the current
      // time and a new empty LinkedHashMap.
      if ((defaultMask & 4) != 0) {
         timestamp = 0L;
      }

      Map eventParams;
      if ((defaultMask & 8) != 0) {
         eventParams = new LinkedHashMap();
      } else {
         eventParams = params;
      }

      if (timestamp <= 0L) {
         timestamp = System.currentTimeMillis();
      }

      return new EventLogger22(first, second, timestamp, eventParams);
   }
}
