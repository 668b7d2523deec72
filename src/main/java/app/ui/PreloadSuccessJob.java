/*
 * Handles a successful preload result inside a coroutine. When the response carries data, the data
 * is turned into JSON and, unless the perf config flag enableSkipPreloadApiSaveCache equals 1,
 * parsed as a page DTO and saved to storage if it has sections; a PRELOAD_SUCCESS stage is then
 * reported. A PreloadTask result is only logged, and any other result clears the homepage preload
 * and reports PRELOAD_FAIL. Every path ends by calling finishPreload with a request built from the
 * source, the response URL if any, and the elapsed time.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreload;
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallPerfConfigV1Model;
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.list.ECMixMallListDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.section.ECMixMallSectionDTO;
import com.ss.android.ugc.aweme.net.preload.PowerPreloadServiceImpl;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendContinuation;

@SuspendFunctionInfo(c = "com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreload$Companion$preloadMixMallData$2$1$onSuccess$1", f = "ShopMixMallDataPreload.kt", l = {}, m = "invokeSuspend")
public final class PreloadSuccessJob extends SuspendLambda implements Function2 {
    // The branch taken below depends on its runtime type: ApiResponse with data, PreloadTask, or
    // anything else.
    public final Object response;
    // Start time in milliseconds; elapsed values are currentTimeMillis minus it, so a result 1500
    // ms after start reports 1500.
    public final long startTime;
    // Its value names the click-preload request handed to finishPreload.
    public final PrefetchSource source;

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        String str;
        // Paired with TraceLogger.end just before the return.
        TraceLogger.begin("ShopMixMallDataPreload$Companion@47ad.preloadMixMallData$2$1$onSuccess$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed value is a failure, before any work is done.
        ResultUtils.throwOnFailure(obj);
        MixMallClickPreload companion = ShopMixMallDataPreload.Companion;
        long start = this.startTime;
        companion.getClass();
        // The success path breaks out of this labelled block to skip the task and no-data
        // handling; both paths then reach finishPreload.
        handled:
        {
            if (this.response instanceof ApiResponse && this.response != null) {
                ApiResponse apiResponse = (ApiResponse) this.response;
                Object body = apiResponse.response;
                if (body != null && ((Response) body).data != null) {
                    Logger.log("MixMall ClickPreload Preload onSuccess");
                    Object data = ((Response) apiResponse.response).data;
                    if (data != null) {
                        Logger.log("MixMall ClickPreload Preload onSuccess: hasData");
                        EcMixMallPerfConfigV1Model v1Model = MixMallPerfConfig.getPerfConfig();
                        // The cache write is skipped only when the config exists and the flag is
                        // exactly 1; a missing config or flag still writes the cache.
                        if (v1Model == null || v1Model.enableSkipPreloadApiSaveCache == null || v1Model.enableSkipPreloadApiSaveCache.intValue() != 1) {
                            // obj is reused to hold the JSON text of the data.
                            obj = JsonMapUtils.toJson(data);
                            try {
                                ECMixMallPageDTO pageDTO = (ECMixMallPageDTO) JsonParseUtils.fromJson(ECMixMallPageDTO.class, (String) obj);
                                if (pageDTO != null) {
                                    ECMixMallListDTO listDTO = pageDTO.body;
                                    if (listDTO != null) {
                                        List<ECMixMallSectionDTO> list = listDTO.sections;
                                        // Only pages with at least one section are cached; a
                                        // missing body or empty list skips the save.
                                        if (list != null && !list.isEmpty()) {
                                            PerfLogger.instance.getClass();
                                            PerfLogger.logPerf("wyxxxxxxxx", "MixMall ClickPreload: save prefetch CacheData");
                                            Integer num = MixMallLoadConfigs.loadConfig().cacheWriteInterval;
                                            // A missing cacheWriteInterval defaults to 0.
                                            long interval = num != null ? num.intValue() : 0;
                                            MMKStorageUtil storageUtil = MMKStorageUtil.INSTANCE;
                                            MMKStorageUtil.save(interval, (String) obj);
                                        }
                                    }
                                }
                                unit = Unit.INSTANCE;
                                ValueBox.constructor_impl(unit);
                            } catch (Throwable th) {
                                // Parse or save failures are captured, not rethrown, so stage
                                // reporting and finishPreload still run.
                                ValueBox.constructor_impl(new ResultFailure(th));
                            }
                        }
                        MallEventTracker tracker = MallEventTracker.INSTANCE;
                        int stage = PreloadStage.PRELOAD_SUCCESS.getStage();
                        long elapsed = System.currentTimeMillis() - start;
                        tracker.getClass();
                        // The success stage is reported even when the cache write was skipped.
                        MallEventTracker.reportStage(stage, elapsed, null);
                    }
                    break handled;
                }
            }
            if (this.response instanceof PreloadTask) {
                Logger.log("MixMall ClickPreload Preload onSuccess: task");
            } else {
                Logger.log("MixMall ClickPreload Preload onSuccess: noData");
                // Drops the stored preload for the homepage API path, with no extra argument.
                PowerPreloadServiceImpl.getInstance().clearPreload("api/v1/mall/homepage/bff/get", null);
                MallEventTracker tracker = MallEventTracker.INSTANCE;
                int stage = PreloadStage.PRELOAD_FAIL.getStage();
                long elapsed = System.currentTimeMillis() - start;
                String errMsg = PreloadError.RESPONSE_UNAVAILABLE.getErrMsg();
                Map params = MapsKt.mapOf(new Pair("error_msg", errMsg));
                tracker.getClass();
                MallEventTracker.reportStage(stage, elapsed, params);
            }
        }
        MixMallClickPreload clickPreload = ShopMixMallDataPreload.Companion;
        String value = this.source.getValue();
        clickPreload.getClass();
        MixMallRequest preloadRequest = MixMallClickPreload.createClickPreloadInfo(value);
        // The URL falls back to an empty string when the result is not an ApiResponse or its url
        // is null.
        if (!(this.response instanceof ApiResponse) || ((ApiResponse) this.response) == null || (str = ((ApiResponse) this.response).requestInfo.url) == null) {
            str = "";
        }
        MixMallClickPreload.finishPreload(preloadRequest, 0, str, System.currentTimeMillis() - this.startTime);
        unit = Unit.INSTANCE;
        TraceLogger.end("ShopMixMallDataPreload$Companion@47ad.preloadMixMallData$2$1$onSuccess$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance bound to the given continuation and runs it with Unit, so each
        // call works on its own copy of the captured fields.
        return ((SuspendContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PreloadSuccessJob(Object response, long startTime, PrefetchSource source, Continuation<? super PreloadSuccessJob> continuation) {
        super(2, (Continuation) continuation);
        this.response = response;
        this.startTime = startTime;
        this.source = source;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured response, start time and source into the new instance.
        return (Continuation<Unit>) (Continuation) new PreloadSuccessJob(response, startTime, source, (Continuation) continuation);
    }
}
