/*
 * Handles the result of a pop-card product request sent under the name "message_request",
 * reporting timing and outcome and, when the returned card matches the expected type, preparing
 * and dispatching the product data. onFailure reports the elapsed time since startTime with code
 * -7, plus a fetch event. onResponse stamps the API end time; on a successful response whose data
 * has the expected cardType it attaches pin-card info, filters the product, launches an IO job and
 * a main-dispatcher job, may trigger repin and calls onResult with true. Every response, matched
 * or not, then ends in one request report.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.data.oec_msg.PopCardInfo;

// 类的用途 : 弹窗商品请求回调
public final class MessagePopCardRequestCallback implements NetworkCallback<BaseResponse<PopProductResp>> {

    // 起始时间戳(毫秒)
    public final long startTime;

    // 用于标识请求来源
    public final String requestName;
    // 是否为重试请求
    public final boolean isRetry;
    // 额外的上下文信息(键值对)
    public final Map<String, String> extras;
    // 弹窗上下文对象
    public final PopCardContext popCardContext;
    // 弹窗信息对象
    public final PopCardInfo popCardInfo;
    // E-Commerce 消息对象
    public final ECommerceMessage eCommerceMessage;
    // 是否需要检查 repin
    public final Function0<Boolean> isRepinEnabled;
    // 需要 repin 时的回调
    public final Function1<String, Unit> onRepin;
    // 请求成功处理后的回调
    public final Function1<Boolean, Unit> onResult;
    // 弹窗数据就绪后的回调
    public final FiveArgCallback<PopProductResp, Boolean, Boolean, ECommerceMessage, Boolean, Unit> onSuccess;
    // 是否跳过刷新流程
    public final boolean skipRefresh;

    // 失败回调
    @Override
    public final void onFailure(ApiCall<BaseResponse<PopProductResp>> apiCall, Throwable throwable) {
        // 请求失败时计算请求耗时（从请求开始到失败的时间）
        long currentTimeMillis = System.currentTimeMillis() - MessagePopCardRequestCallback.this.startTime;
        // 获取当前用户 uid
        String currentUserId = PopCardWidget.getCurrentUserId();
        // 获取当前房间 ID
        Room room = popCardContext.widget.room;
        // A missing room yields the text "null", because String.valueOf on a null Long returns
        // "null".
        String roomIdStr = String.valueOf(room != null ? Long.valueOf(room.getId()) : null);
        // 获取异常信息
        String exMessage = throwable.getMessage();
        // 判断请求是否携带 eCommerceMessage
        boolean isWithEc = eCommerceMessage != null;
        // 获取直播角色
        String liveRole = popCardContext.widget.getLiveRole();
        // 获取当前请求的弹窗类型
        int popCardType = popCardInfo.popCardType;
        // 上报请求异常信息
        LiveTrackerHelper.reportPopCardRequest(
                currentUserId,
                roomIdStr,
                false,
                currentTimeMillis,
                -7,
                exMessage,
                isWithEc,
                liveRole,
                false,
                false,
                requestName,
                isRetry,
                extras,
                popCardType
        );
        // 上报弹窗请求异常信息
        Room room2 = popCardContext.widget.room;
        // The same message is sent again as a fetch event with both flags false; the empty-data
        // case in onResponse passes false, true instead.
        PopCardFetchReporter.reportPopCardEvent(String.valueOf(room2 != null ? Long.valueOf(room2.getId()) : null), throwable.getMessage(), false, false);
    }

    // 成功回调 拿到返回结果
    @Override
    public final void onResponse(ApiCall<BaseResponse<PopProductResp>> apiCall, ApiResponse<BaseResponse<PopProductResp>> apiResponse) {
        // 获取当前时间（毫秒）
        long currentTime = System.currentTimeMillis();
        // 记录接口结束时间与 isFirst 参数
        PopCardTrackParams trackingParams = popCardContext.widget.trackingParams;
        // Recording the end time and setting isFirst to "0" happen before any success check, so
        // they also run for unsuccessful responses.
        trackingParams.putTime(currentTime, "api_end_time");
        trackingParams.putParam("isFirst", "0", false);
        // 计算请求耗时（毫秒）
        long reqTime =currentTime - startTime;
        // 检查请求是否成功
        if (apiResponse.isSuccess()) {
            // 响应数据为空时上报
            if (apiResponse.body.getData() == null) {
                Room room = popCardContext.widget.room;
                // Empty data is reported with an empty message and processing continues; the null
                // check below then skips all card handling.
                PopCardFetchReporter.reportPopCardEvent(String.valueOf(room != null ? room.getId() : null), "", false, true);
            }
            PopProductResp productResp = apiResponse.body.getData();
            if (productResp != null) {
                PopCardInfo popCardInfo = this.popCardInfo;
                PopCardContext context = popCardContext;
                long requestTimestamp = startTime;
                Function0<Boolean> isRepinEnabled = MessagePopCardRequestCallback.this.isRepinEnabled;
                Function1<String, Unit> onRepin = MessagePopCardRequestCallback.this.onRepin;
                Function1<Boolean, Unit> onResult = MessagePopCardRequestCallback.this.onResult;
                FiveArgCallback<PopProductResp, Boolean, Boolean, ECommerceMessage, Boolean, Unit> onSuccess = MessagePopCardRequestCallback.this.onSuccess;
                boolean skipRefresh = MessagePopCardRequestCallback.this.skipRefresh;
                ECommerceMessage eCommerceMessage = MessagePopCardRequestCallback.this.eCommerceMessage;
                boolean isRetry = MessagePopCardRequestCallback.this.isRetry;
                // 首次检查：弹窗类型是否匹配
                if (popCardInfo.popCardType != productResp.cardType) {
                    LynxEventType logType = LynxEventType.DATA_CHECK;
                    Room room1 = context.widget.room;
                    // 获取房间 ID
                    String roomIdStr = String.valueOf(room1 != null ? room1.getId() : null);
                    String popCardIdStr = String.valueOf(popCardInfo.popCardId);
                    int cardType = popCardInfo.popCardType;

                    // 拼接规则 弹窗类型不匹配
                    String message = StringBuilderUtils.build(StringBuilderUtils.obtain().append("card type not match:").append(popCardInfo.popCardType).append(" vs ").append(productResp.cardType));
                    PopCardCheckReporter.reportCardTypeMismatch(logType, roomIdStr, popCardIdStr, cardType, message);
                } else {
                    PinCardUtils.INSTANCE.getClass();
                    // Pin-card info is built from the whole API response, not only from the body
                    // data.
                    productResp.pinCardInfo = PinCardUtils.buildPinCardInfo(apiResponse);
                    productResp.requestTime = requestTimestamp;
                    // Runs before both launches, so any change it makes to productResp is visible
                    // to the jobs below.
                    PopProductFilter.filter(productResp, context.widget.isAnchor);
                    // Fire-and-forget IO job; the code below does not wait for it.
                    CoroutineBuilders.launch(
                            CoroutineScopeFactory.create(DispatcherHolder.ioPool),
                            null,
                            null,
                            new UsRequestPopRealResponseAction(productResp, apiResponse, context, null),
                            3
                    );

                    boolean isRepin = false;
                    // Repin is considered only when isRepinEnabled returns true; it then fires
                    // when no popup card is showing or the showing card's type differs, e.g. a
                    // showing type 1 against a response type 2 calls onRepin with "repin".
                    if (isRepinEnabled.invoke().booleanValue()) {
                        // 当前没有展示弹窗或弹窗类型不一致时需要 repin
                        UsPopupCardVO usPopupCardVO = context.widget.getCardState().popupCard;
                        if (usPopupCardVO == null || usPopupCardVO.getCardType() != productResp.cardType) {
                            isRepin = true;
                            onRepin.invoke("repin");
                        }
                    }
                    // The repin decision is passed into the main-dispatcher job together with the
                    // product and the retry and refresh flags.
                    CoroutineBuilders.launch(
                            CoroutineScopeFactory.create(DispatcherHolder.fastMainDispatcher),
                            null,
                            null,
                            new UsPopResponseCallback(isRepin, onSuccess, productResp, skipRefresh, eCommerceMessage, isRetry, null),
                            3
                    );
                    // Called synchronously, so it can run before the main-dispatcher job has
                    // delivered the data.
                    onResult.invoke(Boolean.TRUE);
                }
            }
        }

        // 上报请求结果
        // 获取当前用户 uid
        String currentUserId = PopCardWidget.getCurrentUserId();
        // 获取房间 ID
        Room room2 = popCardContext.widget.room;
        String roomIdStr = String.valueOf(room2 != null ? Long.valueOf(room2.getId()) : null);
        // 用于判断响应是否包含有效数据
        boolean hasData = false;
        if (apiResponse.isSuccess()) {
            PopProductResp productResp = apiResponse.body.getData();
            // hasData needs both a successful response and a target found in its data.
            hasData = productResp != null && PopCardHelper.getPopCardTargetFromResp(productResp) != null;
        }
        // 服务器返回的业务错误码
        int code = apiResponse.body.getCode();
        String message = apiResponse.body.getMessage();
        // 判断请求是否携带 eCommerceMessage
        boolean isWithEcMessage = eCommerceMessage != null;
        String liveRole = popCardContext.widget.getLiveRole();
        // 响应数据为空或弹窗类型不匹配时为 true
        boolean status = false;
        PopProductResp responseData = apiResponse.body.getData();
        if (responseData != null && popCardInfo.popCardType == responseData.cardType) {
            status = true;
        }
        // Inverted so the reported flag is true when data is missing or the type differs, e.g.
        // expected 2 and returned 2 gives false.
        status = !status;
        int popCardType = popCardInfo.popCardType;
        // 上报请求结果信息
        LiveTrackerHelper.reportPopCardRequest(
                currentUserId,
                roomIdStr,
                hasData,
                reqTime,
                code,
                message,
                isWithEcMessage,
                liveRole,
                false,
                status,
                requestName,
                isRetry,
                extras,
                popCardType
        );
    }

    /**
     * Every instance gets requestName "message_request", with isRetry and skipRefresh fixed to
     * false.
     */
    public MessagePopCardRequestCallback(PopCardContext popCardContext, long startTime, ECommerceMessage eCommerceMessage, PopCardInfo popCardInfo, Map extras, Function0 isRepinEnabled, Function1 onRepin, Function1 onResult, FiveArgCallback onSuccess) {
        this.popCardContext = popCardContext;
        this.startTime = startTime;
        this.eCommerceMessage = eCommerceMessage;
        this.popCardInfo = popCardInfo;
        this.requestName = "message_request";
        this.isRetry = false;
        this.extras = extras;
        this.isRepinEnabled = isRepinEnabled;
        this.onRepin = onRepin;
        this.onResult = onResult;
        this.onSuccess = onSuccess;
        this.skipRefresh = false;
    }
}
