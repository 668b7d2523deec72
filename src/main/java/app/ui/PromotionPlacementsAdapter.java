/*
 * Decodes and sizes PromotionPlacements: tag 1 gathers PromotionLabel2 entries, tag 2 gathers
 * PlacementLabels groups, and tag 3 holds the int32 promotion_placement. Nested entries are parsed
 * by their own ADAPTER instances.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PromotionPlacementsAdapter extends ProtoAdapter {
    public PromotionPlacementsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PromotionPlacements.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        PromotionPlacements promotionPlacements = new PromotionPlacements();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // Repeated tags 1 and 2 append each occurrence to their list in wire order.
                    promotionPlacements.promotion_labels.add(PromotionLabel2.ADAPTER.decode(protoReader));
                } else if (nextTag == 2) {
                    promotionPlacements.placement_labels.add(PlacementLabels.ADAPTER.decode(protoReader));
                } else if (nextTag != 3) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // A second tag-3 field replaces the first value.
                    promotionPlacements.promotion_placement = ProtoAdapter.INT32.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return promotionPlacements;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        PromotionPlacements promotionPlacements = (PromotionPlacements) obj;
        // Sums both lists, the placement and unknown bytes; for example promotion_placement 1
        // alone costs 1 key byte for tag 3 + 1 varint byte = 2.
        return PromotionLabel2.ADAPTER.asRepeated().encodedSizeWithTag(1, promotionPlacements.promotion_labels) + PlacementLabels.ADAPTER.asRepeated().encodedSizeWithTag(2, promotionPlacements.placement_labels) + ProtoAdapter.INT32.encodedSizeWithTag(3, promotionPlacements.promotion_placement) + promotionPlacements.unknownFields().size();
    }

    // Writes no fields.
    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
