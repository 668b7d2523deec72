/*
 * Decodes one star comment item from a tagged proto stream into a StarCommentItem. decode opens
 * the message, reads tags until nextTag returns -1, assigns each known field, skips unknown ones,
 * and then closes the message. read delegates to decode so the class can act as a ValueBinder2.
 * The nested star comment in field 1 is handed to the star comment message decoder and read in
 * place. A repeated scalar tag overwrites the earlier value.
 */
package alrelin.api.star_comment;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.livesdk.model.message._StarCommentMessage_ProtoDecoder;

import java.util.List;

public final class _StarCommentItem_ProtoDecoder
implements ValueBinder2 {
    @Override
    public final void bindFields(ProtoReader3 uploadAbility, Object u, List list) {
    }

    public static StarCommentItem decode(ProtoReader3 objectCreators) {
        StarCommentItem starCommentItem = new StarCommentItem();
        // endMessage receives the value that beginMessage returned, so these two calls must stay
        // paired around the loop.
        long l = objectCreators.beginMessage();
        while (true) {
            int n = objectCreators.nextTag();
            if (n == -1) break;
            switch (n) {
                default: {
                    ProtoReaderUtils.skipUnknownField(objectCreators);
                    continue;
                }
                case 6: {
                    starCommentItem.serverToShowTimestampMs = objectCreators.readInt64();
                    continue;
                }
                case 5: {
                    starCommentItem.startCommentStatus = objectCreators.readInt32();
                    continue;
                }
                case 4: {
                    starCommentItem.forceInsert = ProtoReaderUtils.decodeBool(objectCreators);
                    continue;
                }
                case 3: {
                    starCommentItem.roomUserCount = ProtoReaderUtils.decodeInt64(objectCreators);
                    continue;
                }
                case 2: {
                    starCommentItem.coins = ProtoReaderUtils.decodeInt64(objectCreators);
                    continue;
                }
                // Case 1 is the last label and has no body, so control falls out of the switch to
                // the decode below. Every other branch continues, which leaves field 1 as the only
                // way to reach that line.
                case 1: 
            }
            starCommentItem.starComment = _StarCommentMessage_ProtoDecoder.decode(objectCreators);
        }
        objectCreators.endMessage(l);
        return starCommentItem;
    }

    @Override
    public final Object read(ProtoReader3 protoReader3) {
        return _StarCommentItem_ProtoDecoder.decode(protoReader3);
    }
}
