/*
 * Each invoke returns a new Android LruCache of size 1000; with default sizing, each entry counts
 * as one.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.util.LruCache;

import kotlin.jvm.functions.Function0;

public final class LruCacheProvider extends Lambda implements Function0 {
   public LruCacheProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new LruCache(1000);
   }
}
