/*
 * Success step that works out how many chat messages a gift send should produce and stores that
 * count in the chain's extra state for later steps. When the request carries gallery extra data,
 * CombGiftManager computes the count from the server repeat count, the panel gift type and whether
 * the send is multi-message. The step then cross-checks panel flags against server counts and
 * reports a GiftSendException with context fields when they disagree. Reporting never stops the
 * chain, and without gallery extra the count stays 1.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftGalleryExtra;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftSendResponse;
import com.bytedance.android.livesdk.gift.model.SendGiftResult;
import com.bytedance.android.livesdk.model.Gift;

import java.util.Map;

import kotlin.Pair;

/**
 * 消息数量处理
 * Message count processing
 */
public final class GiftMessageCountStep extends SuccessResultHandler {
    public GiftMessageCountStep(GiftTransactionContext giftTransactionContext) {
        super(giftTransactionContext);
    }

    @Override
    public final HandlerResult2 handleResult(ChainContext3<GiftSendState3> chainContext, SendSuccessResult successResult) {
        // Default used when the request has no gallery extra; that value is what gets stored at
        // the end.
        int msgCount = 1;
        GiftTransactionRequest request = chainContext.state.request;
        GiftGalleryExtra extra = request.galleryExtra;
        GiftPanelState3 sendEvent = request.giftSendEvent;
        BaseResponse<SendGiftResult, GiftSendResponse.GiftExtra> response = successResult.response;
        int repeatingCount = 1;

        if (extra != null) {
            SendGiftResult giftResult = response.data;
            boolean isMultiGenerateMessage = giftResult.multiGenerateMessage;

            // 更新礼物发送成功后需要显示消息的数量（大或小礼物）
            // Update the number of messages to be displayed after sending a gift (big or small gift)
            int repeatCount = giftResult.repeatCount;
            int giftType = sendEvent.getGiftType();
            // A send counts as multi when the gallery is scrolling or when the server marked the
            // result as generating multiple messages.
            boolean isMulti = sendEvent.isGiftGalleryScrolling() || isMultiGenerateMessage;
            msgCount = CombGiftManager.calcMsgCount(repeatCount, giftType, isMulti);

            // Calculate Message Count ends
            // Process message count start

            // Gift ID
            Long giftId = sendEvent.getGiftId();
            // Panel visibility serves as the big-gift flag here, and isOneClick below repeats the
            // same test as isMulti.
            boolean isBigGift = sendEvent.isGiftPanelVisible();
            boolean isOneClick = sendEvent.isGiftGalleryScrolling() || isMultiGenerateMessage;
            repeatingCount = response.data.repeatCount;

            // gift check
            // Gift check
            Gift gift = GiftManager.inst().findGiftById(giftId.longValue());

            // A gift of type 1 sent while the big-gift flag is set counts as a mismatch; the
            // report carries the id, count, both flags and the type.
            if (gift != null && gift.type == 1 && isBigGift) {
                GiftSendException sendException = new GiftSendException();
                String p0 = String.valueOf(giftId);
                String p1 = String.valueOf(msgCount);
                String p2 = String.valueOf(isBigGift);
                String p3 = String.valueOf(gift.type);
                String p4 = String.valueOf(isOneClick);
                Pair pair1 = new Pair("gift_id", p0);
                Pair pair2 = new Pair("msg_count", p1);
                Pair pair3 = new Pair("is_big_gift", p2);
                Pair pair4 = new Pair("gift_type", p3);
                Pair pair5 = new Pair("is_one_click", p4);
                Map map = MapUtilsKt.mapOfPairs(pair1, pair2, pair3, pair4, pair5);
                ErrorReporter22.report(sendException, "Gift type and isBigGift are not matched ", map);
            }

            // 区分大小礼物与unisend返回数量
            // Differentiate between big and small gifts and unisend return quantities
            if (isBigGift) {
                // is big gift
                // 如果是连击，判断repeatingCount与msg_count是否一致
                // For a combo, check if repeatingCount is consistent with msg_count
                if (isOneClick && repeatingCount != msgCount) {
                    // For a one-click big gift the server repeat count must equal the computed
                    // count; for example, a repeat count of 5 against a msgCount of 1 is reported.
                    GiftSendException sendException = new GiftSendException();
                    String p0 = String.valueOf(giftId);
                    String p1 = String.valueOf(msgCount);
                    String p2 = String.valueOf(isBigGift);
                    String p3 = String.valueOf(isOneClick);
                    String p4 = String.valueOf(repeatingCount);
                    Pair pair1 = new Pair("gift_id", p0);
                    Pair pair2 = new Pair("msg_count", p1);
                    Pair pair3 = new Pair("is_big_gift", p2);
                    Pair pair4 = new Pair("is_one_click", p3);
                    Pair pair5 = new Pair("repeating_count", p4);
                    Map map = MapUtilsKt.mapOfPairs(pair1, pair2, pair3, pair4, pair5);
                    ErrorReporter22.report(sendException, "Big gift has wrong msg_count", map);
                }
                // 记录下前后端的msg数量不一致
            } else if (msgCount > 2) {
                // not big gift && msg_count > 2
                // 小礼物多发多条消息，前后端数量不一致
                // Small gift sends multiple messages, front and back ends are inconsistent
                GiftSendException sendException = new GiftSendException();
                // For a small gift, counts of 1 or 2 are accepted and only a count above 2 is
                // reported.
                String p0 = String.valueOf(giftId);
                String p1 = String.valueOf(msgCount);
                String p2 = String.valueOf(isBigGift);
                String p3 = String.valueOf(isOneClick);
                String p4 = String.valueOf(repeatingCount);
                Pair pair1 = new Pair("gift_id", p0);
                Pair pair2 = new Pair("msg_count", p1);
                Pair pair3 = new Pair("is_big_gift", p2);
                Pair pair4 = new Pair("is_one_click", p3);
                Pair pair5 = new Pair("repeating_count", p4);
                Map map = MapUtilsKt.mapOfPairs(pair1, pair2, pair3, pair4, pair5);
                ErrorReporter22.report(sendException, "Small gift has more than 2 messages", map);
            }
        }

        // Written on every path, including after any report, so later steps always find a count
        // here.
        chainContext.state.extra.msgCount = msgCount;

        return ContinueResult2.INSTANCE;
    }
}
