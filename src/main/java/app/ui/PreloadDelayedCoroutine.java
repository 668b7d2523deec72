/*
 * Handles a finished image download as a Kotlin suspend lambda that takes a scope, the image bytes
 * and the download duration. invoke stores those three values in a fresh instance's mutable fields
 * and runs its body at once. The body records downloadCost on the shared timing object, caches the
 * bytes under the enter params' image key when PreloadFeatureSetting is on, and then calls
 * PhotoSearchPreloader.doPreload in the same scope.
 */
package app.ui;

import X._02mF;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0Wps;
import X._0mi6;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;

import kotlin.Unit;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.request.PhotoSearchPreloadManager$preload$3$1", f = "PhotoSearchPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class PreloadDelayedCoroutine extends _0mlP implements _0Wps {
   public _02mF scope;
   public byte[] imageBytes;
   public long downloadDuration;
   public final PhotoSearchPreloadTiming timing;
   public final PhotoSearchEnterParams enterParams;
   public final SearchResultParam searchResultParam;

   public PreloadDelayedCoroutine(PhotoSearchPreloadTiming timing, PhotoSearchEnterParams enterParams, SearchResultParam searchResultParam, _03KS<? super PreloadDelayedCoroutine> completion) {
      super(4, (_03KS) completion);
      this.timing = timing;
      this.enterParams = enterParams;
      this.searchResultParam = searchResultParam;
   }

   @Override
   public final Object invoke(Object scopeArg, Object bytesArg, Object durationArg, Object completionArg) {
      _02mF coroutineScope = (_02mF) scopeArg;
      byte[] bytes = (byte[]) bytesArg;
      long duration = ((Number) durationArg).longValue();
      _03KS completion = (_03KS) completionArg;
      PreloadDelayedCoroutine coroutine = new PreloadDelayedCoroutine(this.timing, this.enterParams, this.searchResultParam, completion);
      coroutine.scope = coroutineScope;
      coroutine.imageBytes = bytes;
      coroutine.downloadDuration = duration;
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PhotoSearchPreloadManager@8e33.preload$3$1");
      _07td.LJFF();
      _0GeD.LIZIZ(result);
      _02mF coroutineScope = this.scope;
      byte[] bytes = this.imageBytes;
      long duration = this.downloadDuration;
      this.timing.downloadCost = _0mi6.LJFF(duration);
      // When caching is on, the image key must be non-null, because putBytes checks it against a
      // ConcurrentHashMap, which throws on null keys; a key already cached is refreshed rather
      // than duplicated.
      if ((Boolean) PreloadFeatureSetting.INSTANCE.getValue()) {
         PhotoSearchCache cache = PhotoSearchCache.INSTANCE;
         String imageKey = this.enterParams.getImageKey();
         cache.getClass();
         PhotoSearchCache.putBytes(imageKey, bytes);
      }

      // Passing the received scope makes doPreload launch the preload there; only a null scope
      // makes it create a new one.
      PhotoSearchPreloader.doPreload(bytes, this.enterParams, this.timing, this.searchResultParam, coroutineScope);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PhotoSearchPreloadManager@8e33.preload$3$1");
      return unit;
   }
}
