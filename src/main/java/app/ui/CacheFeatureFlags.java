/*
 * Reads two flags held by PreferenceCache: one selects the Keva store and the other selects queued
 * writes.
 */
package app.ui;

public final class CacheFeatureFlags {
   public static boolean isKevaEnabled() {
      return PreferenceCache.kevaEnabled.getValue().booleanValue();
   }

   public static boolean isAsyncEnabled() {
      return PreferenceCache.asyncWriteEnabled.getValue().booleanValue();
   }
}
