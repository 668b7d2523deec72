/*
 * Coroutine body that builds a result page from the parser and stores it in MixSearchCacheUtil's
 * static cachedPage, then sets cacheLoaded to true. create makes a fresh instance for the same
 * parser, and invoke runs it with Unit. CacheLowMemoryListener clears the same two static fields,
 * so the cache can be empty again after this runs.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(
   c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.repo.MixSearchCacheUtil$preloadCache$1$1",
   f = "MixSearchCacheUtil.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PreloadCacheCoroutine extends _0mlP implements Function2 {
   public final SearchBffParser parser;

   public PreloadCacheCoroutine(SearchBffParser parser, _03KS<? super PreloadCacheCoroutine> continuation) {
      // Arity 2 matches the two-argument Function2 entry point, which takes a value and a
      // completion.
      super(2, (_03KS) continuation);
      this.parser = parser;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> completion) {
      return (_03KS<Unit>) (_03KS) new PreloadCacheCoroutine(this.parser, (_03KS) completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((PreloadCacheCoroutine) this.create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MixSearchCacheUtil@d925.preloadCache$1$1");
      _07td.LJFF();
      // Rethrows if the resumed result carries a failure, before anything is built or cached.
      ResultUtils.throwOnFailure(result);
      SearchBffParser parser = this.parser;
      SearchResultState3 page = MixSearchCacheUtil.buildPage(parser);
      // The page is assigned before the loaded flag turns true, and the same page is also returned
      // as the coroutine result.
      MixSearchCacheUtil.cachedPage = page;
      MixSearchCacheUtil.cacheLoaded = true;
      TraceLogger.end("MixSearchCacheUtil@d925.preloadCache$1$1");
      return page;
   }
}
