/*
 * Decodes PromotionBundle through a PromotionBundleBuilder. Tag 1 appends a HeaderCard, tag 2 sets
 * the schema, and any other tag is stored on the builder as an unknown field. build then produces
 * the message, so, unlike in the sibling adapters, unknown fields survive decoding and count
 * toward encodedSize.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PromotionBundleAdapter extends ProtoAdapter<PromotionBundle> {
    public PromotionBundleAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PromotionBundle.class);
    }

    @Override
    public final PromotionBundle decode(ProtoReader reader) {
        PromotionBundleBuilder builder = new PromotionBundleBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // Each tag-1 record adds one HeaderCard, appended in wire order.
                    builder.promotionItems.add(HeaderCard.ADAPTER.decode(reader));
                } else if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    // The tag, encoding and value are all kept, so the unknown field ends up in
                    // the built message's unknownFields.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.couponSchema = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                // build is called only after endMessage, so the message is made from a fully read
                // field set.
                return builder.build();
            }
        }
    }

    @Override
    public final int encodedSize(PromotionBundle promotionBundle) {
        PromotionBundle promotionBundle2 = promotionBundle;
        // unknownFields here holds whatever addUnknownField collected during decode.
        return HeaderCard.ADAPTER.asRepeated().encodedSizeWithTag(1, promotionBundle2.promotion_items) + ProtoAdapter.STRING.encodedSizeWithTag(2, promotionBundle2.coupon_schema) + promotionBundle2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, PromotionBundle promotionBundle) {
    }
}
