/*
 * Decodes and sizes PromotionLabelList messages whose one known field, tag 1, is a repeated list
 * of PromotionLabel2 entries, each parsed by PromotionLabel2.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PromotionLabelListAdapter extends ProtoAdapter {
    public PromotionLabelListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PromotionLabelList.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        PromotionLabelList promotionLabelList = new PromotionLabelList();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    // Any other tag is read with the raw adapter for its wire type and dropped.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // Each tag-1 occurrence appends one element, so three tag-1 fields yield a
                    // three-item list in wire order.
                    promotionLabelList.promotion_labels.add(PromotionLabel2.ADAPTER.decode(protoReader));
                }
            } else {
                protoReader.endMessage(beginMessage);
                return promotionLabelList;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        PromotionLabelList promotionLabelList = (PromotionLabelList) obj;
        // The repeated adapter counts a key and body for every element; an empty list adds 0.
        return PromotionLabel2.ADAPTER.asRepeated().encodedSizeWithTag(1, promotionLabelList.promotion_labels) + promotionLabelList.unknownFields().size();
    }

    // Writes no fields.
    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
