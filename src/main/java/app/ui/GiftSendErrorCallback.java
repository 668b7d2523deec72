/*
 * Failure consumer for a gift send: it receives the Throwable, records the FAIL_RESPONSE stage,
 * logs and reports the message, resyncs the cached balance from the wallet and forwards a
 * SendErrorResult to the queue's giftSendChecker. The fields hold the send's context so that the
 * failed request can be rebuilt when the callback fires.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class GiftSendErrorCallback<T> implements ValueConsumer {
    public final GiftSendRequest request;
    public final GiftQueueSender queue;
    public final Gift gift;
    public final Room room;
    public final String tag;
    public final long groupId;
    public final long requestTime;
    public final String sendOptions;
    public final long sendScene;

    public GiftSendErrorCallback(GiftSendRequest request, GiftQueueSender queue,
            Gift gift, Room room, String tag,
            long groupId, long requestTime, String sendOptions, long sendScene) {
        this.request = request;
        this.queue = queue;
        this.gift = gift;
        this.room = room;
        this.tag = tag;
        this.groupId = groupId;
        this.requestTime = requestTime;
        this.sendOptions = sendOptions;
        this.sendScene = sendScene;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GiftQueueSenderKotlin@e350.getOnErrorHandler$onErrorHandler$1");
        Throwable throwable = (Throwable) obj;
        GiftSendTracker.trackStage(TrackStage.FAIL_RESPONSE, this.request);
        String message = (throwable == null) ? "Throwable is null" : throwable.getMessage();
        GiftLogger.log("gift_prompt_notification", message);
        ErrorReporter.report(throwable, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("send gift fail ").append(message)));
        GiftWalletHelper.onSendFailFromServer();
        long nowMillis = TimeUtils.nowMillis();
        // Only server errors that carry a prompt get extra handling: code 4005205 logs an abnormal
        // toast, and code 40001 has the queue notify a gift list update for this request with
        // false.
        if (throwable instanceof ApiServerException) {
            ApiServerException apiServerException = (ApiServerException) throwable;
            if (apiServerException.getPrompt() != null) {
                if (apiServerException.getErrorCode() == 4005205) {
                    AbnormalToastLogger.logAbnormalToast();
                }
                if (apiServerException.getErrorCode() == 40001) {
                    this.queue.notifyGiftListUpdate(this.request, false);
                }
            }
        }
        // The rebuilt request keeps request, gift, room, tag, groupId, requestTime, sendOptions
        // and sendScene, and fills the remaining slots with an empty string, nulls and zeros.
        GiftTransactionRequest baseResponse = new GiftTransactionRequest(
                this.request,
                this.gift,
                this.room,
                this.tag,
                "",
                this.groupId,
                null,
                this.requestTime,
                this.sendOptions,
                this.sendScene,
                0,
                0L,
                null);
        SendErrorResult sendResult = new SendErrorResult(nowMillis, throwable);
        this.queue.giftSendChecker.handle(baseResponse, sendResult);
        // Closes the trace section opened at the top of the method; both calls use the same label
        // so they pair up.
        TraceLogger.end("GiftQueueSenderKotlin@e350.getOnErrorHandler$onErrorHandler$1");
    }
}
