/*
 * Coroutine body run after a pop product response arrives. It posts the response as JSON on the
 * event center under ec_bag_set_pop_product, then reports it in one of two ways. When
 * PopCardFlagsKt.isEnabled() is true, ExposureReporter gets the full ApiResult with the room id;
 * otherwise the presenter's onEvent receives the room id and the JSON text. invoke runs a fresh
 * copy made by create on the given continuation, and the body returns Unit without suspending.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.refresh.PopCardRequestManager$requestPopReal$2$onResponse$2$1", f = "PopCardRequestManager.kt", l = {}, m = "invokeSuspend")
public final class PopProductEventContinuation extends SuspendLambdaBase implements Function2 {
    public final PopProductResp popProductResp;
    public final ApiResult<BaseResponse<PopProductResp>> response;
    public final PopupCardPresenter presenter;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PopCardRequestManager@6049.requestPopReal$2$onResponse$2$1");
        SuspendIntrinsics.getSuspendedMarker();
        // A failed resume result is rethrown before any event is posted.
        ResultUtils.throwOnFailure(obj);
        boolean z;
        // The event is posted before the flag check, so it goes out on both branches.
        ServiceManager.get().getService(IEventCenter.class).postEvent("ec_bag_set_pop_product", JsonHelper.toJson(popProductResp));
        z = PopCardFlagsKt.isEnabled();
        if (z) {
            ExposureReporter reporter = ExposureReporter.INSTANCE;
            ApiResult<BaseResponse<PopProductResp>> apiResult = response;
            Room room = presenter.roomContext.room;
            // The room id is boxed and then turned into text through String.valueOf: room id 42
            // gives "42", while a null room gives "null".
            String str = String.valueOf(room != null ? BoxingUtils.boxLong(room.getId()) : null);
            reporter.getClass();
            ExposureReporter.report(apiResult, str, true);
        } else {
            // Serialized again here, because the earlier JSON went straight to postEvent and was
            // not kept.
            String json = JsonHelper.toJson(popProductResp);
            PopupCardPresenter popupPresenter = presenter;
            Room room = popupPresenter.roomContext.room;
            String str = String.valueOf(room != null ? BoxingUtils.boxLong(room.getId()) : null);
            popupPresenter.onEvent(str, json);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PopCardRequestManager@6049.requestPopReal$2$onResponse$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PopProductEventContinuation(PopProductResp popProductResp, ApiResult<BaseResponse<PopProductResp>> apiResult, PopupCardPresenter popupCardPresenter, CoroutineContinuation<? super PopProductEventContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.popProductResp = popProductResp;
        this.response = apiResult;
        this.presenter = popupCardPresenter;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PopProductEventContinuation(popProductResp, response, presenter, (CoroutineContinuation) continuation);
    }
}
