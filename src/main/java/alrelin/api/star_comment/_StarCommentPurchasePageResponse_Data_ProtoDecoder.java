/*
 * Decodes the data part of a star comment purchase page response. The tag loop stops when nextTag
 * returns -1. Tags 2 to 8 fill the status, limit, error and price fields and two queues, and
 * unknown tags are skipped. Tag 1 falls through to the status read after the switch. Both queue
 * fields go through the same queue decoder, and descInfo goes through the privilege prompt
 * decoder, so each nested message is read in place.
 */
package alrelin.api.star_comment;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

import alrelin.api.privilege._PrivilegePrompt_ProtoDecoder;

public final class _StarCommentPurchasePageResponse_Data_ProtoDecoder implements ValueBinder2 {
    @Override
    public final void bindFields(ProtoReader3 uploadAbility, Object u, List list) {
    }

    @Override
    public final Object read(ProtoReader3 protoReader3) {
        return _StarCommentPurchasePageResponse_Data_ProtoDecoder.decode(protoReader3);
    }

    public static StarCommentPurchasePageResponse.Data decode(ProtoReader3 objectCreators) {
        StarCommentPurchasePageResponse.Data data = new StarCommentPurchasePageResponse.Data();
        long l = objectCreators.beginMessage();
        while (true) {
            int n = objectCreators.nextTag();
            if (n == -1) break;
            switch (n) {
                default: {
                    ProtoReaderUtils.skipUnknownField(objectCreators);
                    continue;
                }
                case 8: {
                    data.descInfo = _PrivilegePrompt_ProtoDecoder.decode(objectCreators);
                    continue;
                }
                case 7: {
                    data.baselinePrice = objectCreators.readInt64();
                    continue;
                }
                case 6: {
                    // originalQueue and queue (tag 3) are decoded the same way into separate
                    // objects. A repeated tag replaces the earlier object rather than merging with
                    // it.
                    data.originalQueue = _StarCommentQueue_ProtoDecoder.decode(objectCreators);
                    continue;
                }
                case 5: {
                    data.errorCode = objectCreators.readInt64();
                    continue;
                }
                case 4: {
                    data.wordLimit = objectCreators.readInt32();
                    continue;
                }
                case 3: {
                    data.queue = _StarCommentQueue_ProtoDecoder.decode(objectCreators);
                    continue;
                }
                case 2: {
                    data.notAllowReason = ProtoReaderUtils.decodeInt64(objectCreators);
                    continue;
                }
                // Tag 1 is the final label and has no body. It leaves the switch and reaches
                // purchasePageStatus, the only field set outside a case.
                case 1:
            }
            data.purchasePageStatus = objectCreators.readInt32();
        }
        objectCreators.endMessage(l);
        return data;
    }
}
