/*
 * Runs one photo-search preload as a Kotlin two-argument suspend lambda launched by
 * PhotoSearchPreloader.doPreload. The body builds a request from the enter params and an image
 * model, logs a preload_request trace timed since the previous preload, fills searchCost and
 * preloadRequestTimeStamp on the shared timing object, and hands the request to PreloadManager in
 * a Bundle. It reads and overwrites the static PhotoSearchPreloader.lastPreloadTime, so each run's
 * duration depends on the run before it.
 */
package app.ui;

import android.os.Bundle;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.ss.android.ugc.aweme.ecommerce.search.vision.request.MixPhotoSearchPreload;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.request.PhotoSearchPreloadManager$doPreload$1", f = "PhotoSearchPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class PhotoSearchPreloadCoroutine extends _0mlP implements Function2 {
   public final PhotoSearchEnterParams enterParams;
   public final byte[] imageBytes;
   public final SearchResultParam searchResultParam;
   public final PhotoSearchPreloadTiming timing;

   public PhotoSearchPreloadCoroutine(PhotoSearchEnterParams enterParams, byte[] imageBytes, SearchResultParam searchResultParam, PhotoSearchPreloadTiming timing, _03KS<? super PhotoSearchPreloadCoroutine> completion) {
      super(2, (_03KS) completion);
      this.enterParams = enterParams;
      this.imageBytes = imageBytes;
      this.searchResultParam = searchResultParam;
      this.timing = timing;
   }

   // Builds a fresh instance with the same captured values and the new completion, so each invoke
   // runs its body on its own object.
   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> completion) {
      return (_03KS<Unit>) (_03KS) new PhotoSearchPreloadCoroutine(this.enterParams, this.imageBytes, this.searchResultParam, this.timing, (_03KS) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PhotoSearchPreloadCoroutine) create(scope, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PhotoSearchPreloadManager@8e33.doPreload$1");
      _07td.LJFF();
      _0GeD.LIZIZ(result);
      PhotoSearchToolsEnterParams toolsParams = this.enterParams.getToolsParams();
      Integer missingRootEnterFromType = null;
      String localFilePath;
      if (toolsParams != null) {
         localFilePath = toolsParams.getLocalFilePath();
      } else {
         localFilePath = null;
      }
      PhotoSearchEnterParams params = this.enterParams;
      TypedByteArray body = ImageBodyUtils.toTypedByteArray(this.imageBytes);
      PhotoSearchPathUtils.INSTANCE.getClass();
      String rawPhotoPath = !PhotoSearchPathUtilsKt.isPhotoSearchPath(localFilePath) ? null : localFilePath;
      // Only the body and a local path that isPhotoSearchPath accepts are set on the model; every
      // other slot stays null.
      PhotoSearchRequest preloadRequest = PhotoSearchRequestBuilder.buildRequest(params, new PhotoSearchImageModel(body, null, null, null, null, null, rawPhotoPath));
      // Duration runs from the stored previous preload time to now, then the stored time is
      // replaced; with a previous run at 1000 and now at 4000 the trace gets 3000, and on the
      // first run the stored value is 0, so the duration equals the current epoch time.
      long now = System.currentTimeMillis();
      long previousPreloadTime = PhotoSearchPreloader.lastPreloadTime;
      PhotoSearchPreloader.lastPreloadTime = System.currentTimeMillis();
      Long duration = _0mi6.LJFF(now - previousPreloadTime);
      // Without business params the root enter type is null, and logPhotoSearchTrace then falls
      // back to the MALL entrance value.
      PhotoSearchBusinessEnterParams businessParams = this.enterParams.getBusinessParams();
      // Mask 1008 leaves only step, scene, duration and root enter type set
      PhotoSearchTrace.logPhotoSearchTrace("preload_request", "search_result_preload", duration,
              businessParams != null ? _0mi6.LJ(businessParams.getRootEnterFromType()) : missingRootEnterFromType, null, null, 1008);
      PhotoSearchPreloadTiming timing = this.timing;
      long searchEndTime = System.currentTimeMillis();
      PhotoSearchToolsEnterParams toolsParams1 = this.enterParams.getToolsParams();
      Long searchTime;
      long searchStartTime;
      // Search start falls back to 0 when tools params or their search time are missing, so
      // searchCost then equals the current epoch time; a start of 5000 ended at 5600 gives 600.
      if (toolsParams1 != null && (searchTime = toolsParams1.getSearchTime()) != null) {
         searchStartTime = searchTime;
      } else {
         searchStartTime = 0L;
      }
      timing.searchCost = _0mi6.LJFF(searchEndTime - searchStartTime);
      this.timing.preloadRequestTimeStamp = _0mi6.LJFF(System.currentTimeMillis());
      MixPhotoSearchPreload.Companion.getClass();
      Bundle bundle = new Bundle();
      // The request reaches PreloadManager only through this bundle, under the
      // photo_search_request key.
      BundleUtils.putObject(bundle, "photo_search_request", preloadRequest);
      PreloadManager.getInstance().preload(bundle, MixPhotoSearchPreload.class);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PhotoSearchPreloadManager@8e33.doPreload$1");
      return unit;
   }
}
