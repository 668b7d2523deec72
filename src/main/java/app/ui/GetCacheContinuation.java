/*
 * Holds continuation state for the suspending getCache lookup in MixSearchCacheUtil. When resumed,
 * it stores the incoming result, marks label and calls loadCachedPage again with itself, so the
 * lookup continues from its saved label.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
   c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.repo.MixSearchCacheUtil",
   f = "MixSearchCacheUtil.kt",
   l = 82,
   m = "getCache"
)
public final class GetCacheContinuation extends _03Yr {
   public Object result;
   public int label;
   
   public final MixSearchCacheUtil cacheUtil;
   
   public GetCacheContinuation(MixSearchCacheUtil cacheUtil, _03KS<? super GetCacheContinuation> continuation) {
      super((_03KS) continuation);
      this.cacheUtil = cacheUtil;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MixSearchCacheUtil@d925.getCache$1");
      this.result = result;
      // sign bit marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      // Passing this object lets loadCachedPage read label and result to pick its resume point.
      // The first argument is null on resumption.
      Object page = cacheUtil.loadCachedPage(null, this);
      TraceLogger.end("MixSearchCacheUtil@d925.getCache$1");
      return page;
   }
}
