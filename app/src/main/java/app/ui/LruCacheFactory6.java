/*
 * Zero-argument function whose invoke builds a new Android LruCache with a maximum size of 100, a
 * separate cache per call.
 */
package app.ui;

import android.util.LruCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LruCacheFactory6 extends Lambda implements Function0 {
   public LruCacheFactory6() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new LruCache<>(100);
   }
}
