/*
 * Decodes the extra part of a star comment purchase response. Its one known field is tag 1, a
 * recharge custom error read by its own decoder. Any other tag is skipped, and the loop ends when
 * nextTag returns -1.
 */
package alrelin.api.star_comment;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

import webcast.data._RechargeCustomError_ProtoDecoder;

public final class _StarCommentPurchaseResponse_Extra_ProtoDecoder
implements ValueBinder2 {
    @Override
    public final void bindFields(ProtoReader3 uploadAbility, Object u, List list) {
    }

    public static StarCommentPurchaseResponse.Extra decode(ProtoReader3 objectCreators) {
        StarCommentPurchaseResponse.Extra extra = new StarCommentPurchaseResponse.Extra();
        long l = objectCreators.beginMessage();
        while (true) {
            int n = objectCreators.nextTag();
            if (n == -1) break;
            // An if takes the place of a switch because only one tag is known. A repeated tag 1
            // overwrites customError with the later error.
            if (n != 1) {
                ProtoReaderUtils.skipUnknownField(objectCreators);
                continue;
            }
            extra.customError = _RechargeCustomError_ProtoDecoder.decode(objectCreators);
        }
        objectCreators.endMessage(l);
        return extra;
    }

    @Override
    public final Object read(ProtoReader3 protoReader3) {
        return _StarCommentPurchaseResponse_Extra_ProtoDecoder.decode(protoReader3);
    }
}
