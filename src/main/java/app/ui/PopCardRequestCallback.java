/*
 * Handles the outcome of a network request for pop-card product data: it reports timing and status
 * and, when the response is usable, drives the card display. The presenter supplies the room, page
 * type and tracking parameters, and the caller's startTime is the base for elapsed-time figures.
 * onResponse launches two coroutines and calls the repin and completion callbacks only when the
 * returned card type equals the requested one. Both handlers end with CardReporter.reportCard,
 * which carries the source, retry flag, extras and requested card type.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.data.oec_msg.PopCardInfo;

public final class PopCardRequestCallback implements NetworkCallback<BaseResponse<PopProductResp>> {
    public final PopCardInfo cardInfo;
    public final boolean isFirstShow;
    public final boolean isRetry;
    public final ECommerceMessage message;
    public final PopupCardPresenter owner;
    public final String source;
    /**
     * Wall-clock millis at which the request began. Both handlers subtract it from
     * System.currentTimeMillis() to get the reported duration.
     */
    public final long startTime;
    public final FiveArgCallback<PopProductResp, Boolean, Boolean, ECommerceMessage, Boolean, Unit> onCardReady;
    public final Function1<String, Unit> onAction;
    public final Function1<Boolean, Unit> onComplete;
    public final Map<String, String> extras;
    public final Function0<Boolean> pinnedCheck;

    @Override
    public final void onFailure(ApiCall<BaseResponse<PopProductResp>> call, Throwable throwable) {
        // Elapsed millis; for example, a start of 1000 and a current time of 1350 give 350.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        String scene = ExplanationCardWidget.getReportScene();
        Room room = this.owner.roomContext.room;
        // With no room the ternary yields null, and String.valueOf turns it into the text "null".
        String roomId = String.valueOf(room != null ? Long.valueOf(room.getId()) : null);
        String message = throwable.getMessage();
        boolean hasMessage = this.message != null;
        String pageType = this.owner.roomContext.getPageType();
        int popCardType = this.cardInfo.popCardType;
        // A fixed code of -7 is reported because there is no response body. hasTarget is false,
        // and the throwable's message becomes the report message.
        CardReporter.reportCard(scene, roomId, false, currentTimeMillis, -7, message, hasMessage, pageType, false, false, this.source, this.isRetry, this.extras, popCardType);
        Room currentRoom = this.owner.roomContext.room;
        EventLogger36.logEvent(String.valueOf(currentRoom != null ? Long.valueOf(currentRoom.getId()) : null), throwable.getMessage(), false, false);
    }

    @Override
    public final void onResponse(ApiCall<BaseResponse<PopProductResp>> call, ApiResponse<BaseResponse<PopProductResp>> apiResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackingParams trackingParams = this.owner.roomContext.trackingParams;
        // The end time and isFirst="0" are recorded before any branching, so unsuccessful
        // responses get them too.
        trackingParams.putTime(currentTimeMillis, "api_end_time");
        trackingParams.putParam("isFirst", "0", false);
        long elapsed = currentTimeMillis - this.startTime;
        boolean isSuccess = apiResponse.isSuccess();
        if (isSuccess) {
            // A successful response with no data is logged with an empty message and the last flag
            // true, and the data branch below is then skipped.
            if (apiResponse.body.getData() == null) {
                Room room = this.owner.roomContext.room;
                EventLogger36.logEvent(String.valueOf(room != null ? Long.valueOf(room.getId()) : null), "", false, true);
            }
            PopProductResp data = apiResponse.body.getData();
            if (data != null) {
                final PopCardInfo popCardInfo = this.cardInfo;
                final Function0<Boolean> pinnedCheck = this.pinnedCheck;
                final PopupCardPresenter popupCardPresenter = this.owner;
                final Function1<String, Unit> onAction = this.onAction;
                final Function1<Boolean, Unit> onComplete = this.onComplete;
                final FiveArgCallback<PopProductResp, Boolean, Boolean, ECommerceMessage, Boolean, Unit> onCardReady = this.onCardReady;
                final boolean isFirstShow = this.isFirstShow;
                final ECommerceMessage eCommerceMessage = this.message;
                final boolean isRetry = this.isRetry;
                // Everything below runs only when the returned card type equals the requested one.
                // On a mismatch nothing is launched and onComplete is not called, so only the
                // report is made.
                if (popCardInfo.popCardType == data.cardType) {
                    // Product-event work runs on the default dispatcher, separately from the
                    // card-ready work launched afterwards.
                    CoroutineLauncher.launch(CoroutineScopeFactory2.create(FastMainDispatchers.defaultDispatcher), null, null, new PopProductEventContinuation(data, apiResponse, popupCardPresenter, null), 3);
                    boolean repinned = false;
                    // A repin is requested only when pinnedCheck is true and the presenter's
                    // current card is absent or of another type; for example, the requested and
                    // returned type is 2 while a type-1 card is shown.
                    if (pinnedCheck.invoke().booleanValue()) {
                        PopupCardVO popupCardVO = popupCardPresenter.roomContext.getPopCardState().cardVo;
                        if (popupCardVO == null || popupCardVO.getCardType() != data.cardType) {
                            onAction.invoke("repin");
                            repinned = true;
                        }
                    }
                    // The repinned flag is forwarded so the card-ready callback, run on the fast
                    // main dispatcher, knows whether a repin was requested.
                    CoroutineLauncher.launch(CoroutineScopeFactory2.create(FastMainDispatchers.fastMainDispatcher), null, null, new PopResponseCallback(repinned, onCardReady, data, isFirstShow, eCommerceMessage, isRetry, null), 3);
                    // onComplete(true) is called right after launching, without waiting for either
                    // coroutine.
                    onComplete.invoke(true);
                }
            }
        }
        String scene = ExplanationCardWidget.getReportScene();
        Room room = this.owner.roomContext.room;
        String roomId = String.valueOf(room != null ? Long.valueOf(room.getId()) : null);
        PopProductResp data3;
        // hasTarget is true only for a successful response whose data yields a pop-card target.
        boolean hasTarget = apiResponse.isSuccess() && (data3 = apiResponse.body.getData()) != null && PopCardHelper.getPopCardTargetFromResp(data3) != null;
        int code = apiResponse.body.getCode();
        String message = apiResponse.body.getMessage();
        boolean hasMessage = this.message != null;
        String pageType = this.owner.roomContext.getPageType();
        PopProductResp data2 = apiResponse.body.getData();
        // typeMismatch is true when the data is missing or its card type differs; for example, a
        // request for type 2 that returns type 3, or returns null data.
        boolean typeMismatch = !(data2 != null && this.cardInfo.popCardType == data2.cardType);
        int popCardType = this.cardInfo.popCardType;
        CardReporter.reportCard(scene, roomId, hasTarget, elapsed, code, message, hasMessage, pageType, false, typeMismatch, this.source, this.isRetry, this.extras, popCardType);
    }

    /**
     * The wildcard callback types are narrowed by unchecked casts to the exact types stored in the
     * fields.
     */
    public PopCardRequestCallback(PopupCardPresenter popupCardPresenter, long startTime, ECommerceMessage eCommerceMessage, PopCardInfo popCardInfo, String source, boolean isRetry, Map<String, String> extras, Function0<Boolean> pinnedCheck, Function1<? super String, Unit> onAction, Function1<? super Boolean, Unit> onComplete, FiveArgCallback<? super PopProductResp, ? super Boolean, ? super Boolean, ? super ECommerceMessage, ? super Boolean, Unit> onCardReady, boolean isFirstShow) {
        this.owner = popupCardPresenter;
        this.startTime = startTime;
        this.message = eCommerceMessage;
        this.cardInfo = popCardInfo;
        this.source = source;
        this.isRetry = isRetry;
        this.extras = extras;
        this.pinnedCheck = pinnedCheck;
        this.onAction = (Function1<String, Unit>) onAction;
        this.onComplete = (Function1<Boolean, Unit>) onComplete;
        this.onCardReady = (FiveArgCallback<PopProductResp, Boolean, Boolean, ECommerceMessage, Boolean, Unit>) onCardReady;
        this.isFirstShow = isFirstShow;
    }
}
