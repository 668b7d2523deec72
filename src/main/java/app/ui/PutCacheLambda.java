/*
 * Writes a product pack into the shared product-pack cache under a key, paired with the strategy
 * that produced it, then runs an optional completion callback. invoke copies the lambda through
 * create and runs the copy's body straight away with Unit, and the body never suspends. A
 * PREFETCH_PART write is dropped when the stored pair's strategy is LAST_USED_CACHE. The callback
 * runs whether or not the write happened.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

import coroutines.SuspendBody;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.base.sku.PdpSkuCacheManager$putCache$1",
   f = "PdpSkuCacheManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PutCacheLambda extends SuspendLambda implements Function2 {
   public final ProductPackStruct pack;
   public final CacheStrategy5 cacheStrategy;
   public final String cacheKey;

   public final Function0<Unit> onComplete;

   @Override
   public final Object invokeSuspend(Object state) {
      TraceLogger.begin("PdpSkuCacheManager@29b8.putCache$1");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(state);
      ScopeHolder scope = ProductPackCacheHelper.cacheScope;
      String key = this.cacheKey;
      ProductPackStruct packStruct = this.pack;
      CacheStrategy5 strategy = this.cacheStrategy;
      // a partial prefetch never replaces an entry kept as the last used cache
      post_cache:
      {
         if (strategy == CacheStrategy5.PREFETCH_PART) {
            // With nothing cached under key, pairV stays null, which never equals LAST_USED_CACHE,
            // so the partial prefetch is written.
            Pair cached = ProductPackCacheHelper.getCachedPair(key);
            Object pairV;
            if (cached != null) {
                pairV = cached.getSecond();
            } else {
                pairV = null;
            }
            if (pairV == CacheStrategy5.LAST_USED_CACHE) {
                break post_cache;
            }
         }

         // Every strategy other than PREFETCH_PART, LAST_USED_CACHE included, reaches this line
         // and overwrites whatever pair is stored under key.
         ProductPackCacheHelper.getCacheStore().putEntry(key, new Pair<>(packStruct, strategy));
      }
      // onComplete runs after a skipped write as well, so it signals that the body finished, not
      // that the entry changed.
      Function0<Unit> finalCallback = this.onComplete;
      if (finalCallback != null) {
         finalCallback.invoke();
      }
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PdpSkuCacheManager@29b8.putCache$1");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // create yields a new PutCacheLambda carrying the same captured values, and its body is run
      // at once with Unit as the resume value.
      return ((SuspendBody)(Object)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public PutCacheLambda(String cacheKey, ProductPackStruct pack, CacheStrategy5 cacheStrategy, Function0<Unit> onComplete, Continuation<? super PutCacheLambda> completion) {
      super(2, (Continuation)completion);
      this.cacheKey = cacheKey;
      this.pack = pack;
      this.cacheStrategy = cacheStrategy;
      this.onComplete = onComplete;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is ignored, and only the four captured fields and the new completion go
      // into the copy.
      return (Continuation<Unit>)(Continuation)(new PutCacheLambda(this.cacheKey, this.pack, this.cacheStrategy, this.onComplete, (Continuation)completion));
   }
}
