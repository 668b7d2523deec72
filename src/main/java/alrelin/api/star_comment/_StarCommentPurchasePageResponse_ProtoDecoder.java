/*
 * Decodes a star comment purchase page response whose only known field, tag 1, is the data
 * message; every other tag is skipped. read performs the loop itself: it opens the message, reads
 * until nextTag returns -1, and then closes the message with the token from beginMessage.
 */
package alrelin.api.star_comment;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _StarCommentPurchasePageResponse_ProtoDecoder
implements ValueBinder2 {
    @Override
    public final void bindFields(ProtoReader3 uploadAbility, Object u, List list) {
    }

    @Override
    public final Object read(ProtoReader3 objectCreators) {
        StarCommentPurchasePageResponse starCommentPurchasePageResponse = new StarCommentPurchasePageResponse();
        long l = objectCreators.beginMessage();
        while (true) {
            int n = objectCreators.nextTag();
            if (n == -1) break;
            switch (n) {
                default: {
                    ProtoReaderUtils.skipUnknownField(objectCreators);
                    continue;
                }
                // Tag 1 falls out of the switch to the data decode below. If the tag appears
                // twice, the later data replaces the first.
                case 1: 
            }
            starCommentPurchasePageResponse.data = _StarCommentPurchasePageResponse_Data_ProtoDecoder.decode(objectCreators);
        }
        objectCreators.endMessage(l);
        return starCommentPurchasePageResponse;
    }
}
