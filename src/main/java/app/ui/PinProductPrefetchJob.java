/*
 * Fetches the pop-card product data for one room as a two-argument suspend lambda and returns the
 * response body, or null on failure. The body creates ProductListApi, normalizes the traffic
 * source from params, executes the request synchronously, logs a prefetch event for the US branch
 * or the global branch, reports pin-card or exposure data, and attaches pin-card info to the
 * product. Any exception in the request or reporting path is reported as a fetch event and turns
 * the result into null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.region.IEcommerceRegionService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

// 类的用途: 预拉取
// 预拉取弹窗商品信息的异步任务
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.service.ECommerceLiveServiceImpl$doPrefetchPin$1", f = "ECommerceLiveServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class PinProductPrefetchJob extends SuspendLambda implements Function2 {
    // 直播间ID
    public final long roomId;
    // 网络请求参数
    public final HashMap<String, String> params;

    // 启动挂起
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ECommerceLiveServiceImpl@54af.doPrefetchPin$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // 检查挂起函数的返回值，判断协程是否失败; 如果失败则抛出异常，成功则继续执行;
        ResultUtils.throwOnFailure(result);

        ProductListApi iProductListApi = IECommerceDepend.getService().create(ProductListApi.class);

        // Stays empty unless params contains traffic_source_list; a key mapped to null becomes the
        // text "null" through String.valueOf.
        String traffic = "";
        if (params.size() > 0 && params.containsKey("traffic_source_list")) {
            traffic = String.valueOf(params.get("traffic_source_list"));
        }
        String formatTrafficSource = TrafficSourceUtils.formatTrafficSource(traffic);

        BaseResponse data = null;

        try {
            // The room id goes in twice, once through the hot-room path resolver and once as the
            // plain id string.
            ApiCall call = iProductListApi.getIntroduceProductV2(
                    HotRoomPathResolver.resolvePopPath(String.valueOf(roomId)),
                    String.valueOf(roomId),
                    null,
                    1,
                    formatTrafficSource,
                    0,
                    null,
                    1,
                    false,
                    null,
                    null,
                    null,
                    1,
                    null, null, null);
            // Blocks until the call completes; a network or API error throws and lands in the
            // catch below.
            ApiResponse execute = call.execute();
            data = (BaseResponse) execute.body;
            // If the body itself is null this call throws and the catch returns null; empty data
            // is reported with flags true, true but still flows on and is returned.
            if (data.getData() == null) {
                PopCardFetchReporter.reportPopCardEvent(String.valueOf(roomId), "", true, true);
            }

            // 美区
            if (ServiceManager.get().getService(IEcommerceRegionService.class)
                    .isOverseas() && ServiceManager.get()
                    .getService(IEcommerceRegionService.class).isUS()) {
                PrefetchLogger instance = PrefetchLogger.INSTANCE;
                String eventName = EcEventName.POP_CARD_PREFETCH.getValue();
                String region = PrefetchRegion.US.getValue();
                String scene = String.valueOf(roomId);
                instance.getClass();
                PrefetchLogger.logPrefetch(eventName, region, scene, "");

                PinCardUtils instance2 = PinCardUtils.INSTANCE;
                String roomIdStr = String.valueOf(PinProductPrefetchJob.this.roomId);
                instance2.getClass();
                // The pin-card report gets the raw API response, not just the body.
                PinCardUtils.reportPinCard(execute, roomIdStr, false);
            } else {
                // 其他地区
                PrefetchLogger instance3 = PrefetchLogger.INSTANCE;
                String eventValue = EcEventName.POP_CARD_PREFETCH.getValue();
                String global = PrefetchRegion.GLOBAL.getValue();
                String valueOf2 = String.valueOf(roomId);
                instance3.getClass();
                PrefetchLogger.logPrefetch(eventValue, global, valueOf2, "");

                ExposureReporter instance4 = ExposureReporter.INSTANCE;
                String valueOf3 = String.valueOf(roomId);
                instance4.getClass();
                // Outside the US branch, exposure is reported from the raw response instead of the
                // pin-card report.
                ExposureReporter.reportExposure(execute, valueOf3, false);
            }

            // Pin-card info is attached after the reports, so they run before it is set on the
            // product.
            PopProductResp data2 = (PopProductResp) data.getData();
            if (data2 != null) {
                PinCardUtils.INSTANCE.getClass();
                data2.pinCardInfo = PinCardUtils.buildPinCardInfo(execute);
            }
        } catch (Exception exception) {
            // Failures report the exception message with flags true, false, unlike the empty-data
            // case above.
            PopCardFetchReporter.reportPopCardEvent(String.valueOf(roomId), exception.getMessage(), true, false);
            // Resetting data makes a call that threw after the body was read still return null.
            data = null;
        }
        TraceLogger.end("ECommerceLiveServiceImpl@54af.doPrefetchPin$1");
        return data;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationBase) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PinProductPrefetchJob(long roomId, HashMap<String, String> params, Continuation<? super PinProductPrefetchJob> continuation) {
        super(2, (Continuation) continuation);
        this.roomId = roomId;
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies roomId and params into the new instance; the scope argument is not kept.
        return (Continuation) new PinProductPrefetchJob(this.roomId, this.params, (Continuation) continuation);
    }
}
