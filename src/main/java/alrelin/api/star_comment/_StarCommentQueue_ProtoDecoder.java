/*
 * Decodes a star comment queue. Each tag 1 appends one decoded item to starCommentList, tag 2 sets
 * queueVersion, and other tags are skipped. The list is created before any reading, so an empty
 * message yields an empty list rather than null.
 */
package alrelin.api.star_comment;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.List;

public final class _StarCommentQueue_ProtoDecoder
implements ValueBinder2 {
    @Override
    public final void bindFields(ProtoReader3 uploadAbility, Object u, List list) {
    }

    public static StarCommentQueue decode(ProtoReader3 objectCreators) {
        StarCommentQueue starCommentQueue = new StarCommentQueue();
        starCommentQueue.starCommentList = new ArrayList<StarCommentItem>();
        long l = objectCreators.beginMessage();
        while (true) {
            int n = objectCreators.nextTag();
            if (n == -1) break;
            if (n != 1) {
                if (n != 2) {
                    ProtoReaderUtils.skipUnknownField(objectCreators);
                    continue;
                }
                starCommentQueue.queueVersion = objectCreators.readInt32();
                continue;
            }
            // Items keep stream order, so three tag-1 entries produce a three-element list. A
            // repeated tag 2 keeps only the last version.
            starCommentQueue.starCommentList.add(_StarCommentItem_ProtoDecoder.decode(objectCreators));
        }
        objectCreators.endMessage(l);
        return starCommentQueue;
    }

    @Override
    public final Object read(ProtoReader3 protoReader3) {
        return _StarCommentQueue_ProtoDecoder.decode(protoReader3);
    }
}
