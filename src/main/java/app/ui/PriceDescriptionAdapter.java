/*
 * Sizes and decodes PriceDescription in protobuf wire form: tag 1 holds each PriceDetailItem as
 * its own length-delimited entry, and tag 2 holds da_info. decode keeps list entries in wire order
 * and lets the last da_info win if the tag repeats.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PriceDescriptionAdapter extends ProtoAdapter<PriceDescription> {
    public PriceDescriptionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PriceDescription.class);
    }

    @Override
    public int encodedSize(PriceDescription priceDescription) {
        // Repeated items each add their own key and length prefix, so an empty list adds 0 and
        // only da_info and the unknown bytes remain.
        return PriceDetailItem.ADAPTER.asRepeated().encodedSizeWithTag(1, priceDescription.price_desc_detail_items) + ProtoAdapter.STRING.encodedSizeWithTag(2, priceDescription.da_info) + priceDescription.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, PriceDescription priceDescription) {
    }

    @Override // com.squareup.wire.ProtoAdapter
    public PriceDescription decode(ProtoReader protoReader) {
        PriceDescription priceDescription = new PriceDescription();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return priceDescription;
            } else if (nextTag == 1) {
                priceDescription.price_desc_detail_items.add(PriceDetailItem.ADAPTER.decode(protoReader));
            } else if (nextTag != 2) {
                // Unknown tags are read and thrown away so the loop reaches the next key.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                priceDescription.da_info = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }
}
