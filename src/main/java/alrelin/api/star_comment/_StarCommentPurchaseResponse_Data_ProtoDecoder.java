/*
 * Decodes the data part of a star comment purchase response: the purchase result, the queue, the
 * current message start time, pay grade info, room user count, coins and message id. It reads tags
 * until -1, skips unknown ones, and brackets the read with beginMessage and endMessage. The nested
 * queue and pay grade messages are decoded in place by their own decoders.
 */
package alrelin.api.star_comment;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

import alrelin.api.user_level._PayGradeInfo_ProtoDecoder;

public final class _StarCommentPurchaseResponse_Data_ProtoDecoder
implements ValueBinder2 {
    @Override
    public final void bindFields(ProtoReader3 uploadAbility, Object u, List list) {
    }

    public static StarCommentPurchaseResponse.Data decode(ProtoReader3 objectCreators) {
        StarCommentPurchaseResponse.Data data = new StarCommentPurchaseResponse.Data();
        long l = objectCreators.beginMessage();
        while (true) {
            int n = objectCreators.nextTag();
            if (n == -1) break;
            switch (n) {
                default: {
                    ProtoReaderUtils.skipUnknownField(objectCreators);
                    continue;
                }
                case 7: {
                    data.msgId = objectCreators.readInt64();
                    continue;
                }
                case 6: {
                    data.coins = objectCreators.readInt64();
                    continue;
                }
                case 5: {
                    data.roomUserCount = objectCreators.readInt64();
                    continue;
                }
                case 4: {
                    // payGradeInfo is decoded by the user_level pay grade decoder, which links
                    // this response to the grade models.
                    data.payGradeInfo = _PayGradeInfo_ProtoDecoder.decode(objectCreators);
                    continue;
                }
                case 3: {
                    data.serverCurMsgStartTimeMs = objectCreators.readInt64();
                    continue;
                }
                case 2: {
                    data.queue = _StarCommentQueue_ProtoDecoder.decode(objectCreators);
                    continue;
                }
                // Tag 1 has no body and exits the switch, so purchaseResult is read after it.
                // Every other known tag continues before reaching that line.
                case 1:
            }
            data.purchaseResult = objectCreators.readInt32();
        }
        objectCreators.endMessage(l);
        return data;
    }

    @Override
    public final Object read(ProtoReader3 protoReader3) {
        return _StarCommentPurchaseResponse_Data_ProtoDecoder.decode(protoReader3);
    }
}
