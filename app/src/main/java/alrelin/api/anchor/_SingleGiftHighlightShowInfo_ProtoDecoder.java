/*
 * Decodes a SingleGiftHighlightShowInfo that holds two flags: tag 1 goes into isHashtagChallenge
 * and tag 2 into includeBeansGift, and other tags are skipped. LiveFragmentShowInfo decoding calls
 * decode for its tag 5.
 */
package alrelin.api.anchor;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _SingleGiftHighlightShowInfo_ProtoDecoder implements ValueBinder2 {
    public static SingleGiftHighlightShowInfo decode(ProtoReader3 reader) {
        SingleGiftHighlightShowInfo message = new SingleGiftHighlightShowInfo();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return message;
            }
            // A flag whose tag never appears keeps the value the new message was constructed with,
            // since only a present tag assigns it.
            if (tag != 1) {
                if (tag != 2) {
                    ProtoReaderUtils.skipField(reader);
                } else {
                    message.includeBeansGift = ProtoReaderUtils.readBool(reader);
                }
            } else {
                message.isHashtagChallenge = ProtoReaderUtils.readBool(reader);
            }
        }
    }

    @Override // app.ui.ValueBinder2
    public Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override // app.ui.ValueBinder2
    public void readInto(ProtoReader3 reader, Object value, List list) {

    }
}
