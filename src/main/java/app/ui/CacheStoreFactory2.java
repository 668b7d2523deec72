/*
 * Zero-argument function that builds a new, empty ConcurrentCacheStore; EcomCacheManager passes it
 * to LazyFactory2.lazy to create its scene store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheStoreFactory2 extends LambdaBase implements Function0 {
   public CacheStoreFactory2() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ConcurrentCacheStore();
   }
}
