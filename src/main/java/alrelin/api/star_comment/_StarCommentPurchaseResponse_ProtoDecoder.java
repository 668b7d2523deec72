/*
 * Decodes a full star comment purchase response: tag 1 goes to the data decoder, tag 2 goes to the
 * extra decoder, and other tags are skipped. read runs the loop itself, ends it when nextTag
 * returns -1, and closes the message with the token from beginMessage.
 */
package alrelin.api.star_comment;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _StarCommentPurchaseResponse_ProtoDecoder
implements ValueBinder2 {
    @Override
    public final void bindFields(ProtoReader3 uploadAbility, Object u, List list) {
    }

    @Override
    public final Object read(ProtoReader3 objectCreators) {
        StarCommentPurchaseResponse starCommentPurchaseResponse = new StarCommentPurchaseResponse();
        long l = objectCreators.beginMessage();
        while (true) {
            int n = objectCreators.nextTag();
            if (n == -1) break;
            switch (n) {
                default: {
                    ProtoReaderUtils.skipUnknownField(objectCreators);
                    continue;
                }
                case 2: {
                    starCommentPurchaseResponse.extra = _StarCommentPurchaseResponse_Extra_ProtoDecoder.decode(objectCreators);
                    continue;
                }
                // Case 1 has no body, so it falls past the switch to the data decode below.
                case 1: 
            }

            starCommentPurchaseResponse.data = _StarCommentPurchaseResponse_Data_ProtoDecoder.decode(objectCreators);
        }
        objectCreators.endMessage(l);
        return starCommentPurchaseResponse;
    }
}
