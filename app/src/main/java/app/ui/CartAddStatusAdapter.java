/*
 * Wire adapter that decodes a CartAddStatus by reading tags until the reader reports the end, and
 * sizes a message by adding each field's tagged size to its unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CartAddStatusAdapter extends ProtoAdapter {
    public CartAddStatusAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CartAddStatus.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        CartAddStatus cartAddStatus = new CartAddStatus();
        // The token from beginMessage must go back to endMessage once tag -1 marks the end; the
        // loop only exits at that point.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // Tag 1 is read as a bool and tag 2 as an int32.
                    cartAddStatus.can_add_to_cart = ProtoAdapter.BOOL.decode(protoReader);
                } else if (nextTag != 2) {
                    // Any tag other than 1 or 2 is read with the adapter for its wire encoding and
                    // the result is dropped, so it is not added to unknownFields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    cartAddStatus.quantity_to_add = ProtoAdapter.INT32.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return cartAddStatus;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
    }

    @Override
    public final int encodedSize(Object value) {
        CartAddStatus cartAddStatus = (CartAddStatus) value;
        // Wire's encodedSizeWithTag gives 0 for a null value; e.g. can_add_to_cart true (tag byte
        // plus value byte, 2) and quantity_to_add 3 (2) with no unknown bytes gives 4.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, cartAddStatus.can_add_to_cart) + ProtoAdapter.INT32.encodedSizeWithTag(2, cartAddStatus.quantity_to_add) + cartAddStatus.unknownFields().size();
    }
}
