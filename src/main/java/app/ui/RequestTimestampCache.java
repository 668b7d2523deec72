/*
 * Holds a static counter and a concurrent map from string keys to long values.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class RequestTimestampCache extends ContainsAnyMatcher {
   public static int count;

   public static final ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap<>();

}
