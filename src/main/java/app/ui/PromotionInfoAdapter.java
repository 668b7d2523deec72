/*
 * Decodes one length-delimited protobuf message into a LogisticItemProto and sizes it for writing.
 * A chain of tag tests fills tags 1 to 5 and 100, and every other tag is read past. encodedSize
 * adds each field's tagged size and the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PromotionInfoAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(final ProtoReader protoReader) {
        final LogisticItemProto logisticItemProto = new LogisticItemProto();
        // Paired with endMessage after nextTag signals the end of this message with -1.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag == 1) {
                // promotion_type 3 is one varint byte; a negative value takes 10.
                logisticItemProto.promotion_type = ProtoAdapter.INT32.decode(protoReader);
            }
            else if (nextTag == 2) {
                logisticItemProto.promotion_title = ProtoAdapter.STRING.decode(protoReader);
            }
            else if (nextTag == 3) {
                logisticItemProto.schema = ProtoAdapter.STRING.decode(protoReader);
            }
            else if (nextTag == 4) {
                logisticItemProto.promotion_threshold_text = ProtoAdapter.STRING.decode(protoReader);
            }
            else if (nextTag == 5) {
                // The icon message is decoded by its own adapter; a repeated tag 5 replaces it.
                logisticItemProto.promotion_icon = Icon3.ADAPTER.decode(protoReader);
            }
            else if (nextTag != 100) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            }
            else {
                logisticItemProto.da_info = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // Restores the enclosing message's limit.
        protoReader.endMessage(beginMessage);
        return logisticItemProto;
    }
    
    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) {
    }
    
    @Override
    public final int encodedSize(final Object o) {
        final LogisticItemProto logisticItemProto = (LogisticItemProto)o;
        // Null fields add 0. Example: promotion_type 3 costs 2 bytes and da_info "ab" under tag
        // 100 costs 2 + 1 + 2 = 5, because key 802 needs two varint bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, logisticItemProto.promotion_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, logisticItemProto.promotion_title) + ProtoAdapter.STRING.encodedSizeWithTag(3, logisticItemProto.schema) + ProtoAdapter.STRING.encodedSizeWithTag(4, logisticItemProto.promotion_threshold_text) + Icon3.ADAPTER.encodedSizeWithTag(5, logisticItemProto.promotion_icon) + ProtoAdapter.STRING.encodedSizeWithTag(100, logisticItemProto.da_info) + logisticItemProto.unknownFields().size();
    }
    
    public PromotionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LogisticItemProto.class);
    }
}
