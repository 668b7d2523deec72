/*
 * Decodes one length-delimited protobuf message into a BuyButton2 and sizes it. An if-else chain
 * maps tags 1 to 5 and 100 to fields and reads past every other tag. encodedSize sums the tagged
 * sizes and unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class DescriptionInfoAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(final ProtoReader protoReader) {
        final BuyButton2 buyButton = new BuyButton2();
        // Needed by endMessage after the loop ends on -1.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag == 1) {
                buyButton.desc = ProtoAdapter.STRING.decode(protoReader);
            }
            else if (nextTag == 2) {
                buyButton.default_desc = ProtoAdapter.STRING.decode(protoReader);
            }
            else if (nextTag == 3) {
                // A bool is a 1-byte varint, so is_hide costs 2 bytes with its key.
                buyButton.is_hide = ProtoAdapter.BOOL.decode(protoReader);
            }
            else if (nextTag == 4) {
                buyButton.sub_desc = ProtoAdapter.STRING.decode(protoReader);
            }
            else if (nextTag == 5) {
                buyButton.status = ProtoAdapter.INT32.decode(protoReader);
            }
            else if (nextTag != 100) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            }
            else {
                buyButton.da_info = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // Returns control to the enclosing message's limit.
        protoReader.endMessage(beginMessage);
        return buyButton;
    }
    
    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) {
    }
    
    @Override
    public final int encodedSize(final Object o) {
        final BuyButton2 buyButton = (BuyButton2)o;
        // Tag 100 needs a 2-byte key (100 << 3 | 2 = 802), so da_info "ab" costs 2 + 1 + 2 = 5
        // bytes. Null fields add 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, buyButton.desc) + ProtoAdapter.STRING.encodedSizeWithTag(2, buyButton.default_desc) + ProtoAdapter.BOOL.encodedSizeWithTag(3, buyButton.is_hide) + ProtoAdapter.STRING.encodedSizeWithTag(4, buyButton.sub_desc) + ProtoAdapter.INT32.encodedSizeWithTag(5, buyButton.status) + ProtoAdapter.STRING.encodedSizeWithTag(100, buyButton.da_info) + buyButton.unknownFields().size();
    }
    
    public DescriptionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BuyButton2.class);
    }
}
