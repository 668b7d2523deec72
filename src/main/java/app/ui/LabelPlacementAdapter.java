/*
 * Reads a placement-labels message from protobuf bytes with Wire: an int32 placement under tag 1
 * and a repeated list of benefit items under tag 2. encodedSize totals both fields plus any held
 * unknown bytes. decode collects the items in the order they arrive.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LabelPlacementAdapter extends ProtoAdapter {
    public LabelPlacementAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PlacementLabels.class);
    }

    @Override
    public final int encodedSize(Object value) {
        PlacementLabels placementLabels = (PlacementLabels) value;
        // Each list element adds its own tag and length prefix, so three labels cost three
        // prefixes. A null placement adds 0.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, placementLabels.placement) + BenefitItem.ADAPTER.asRepeated().encodedSizeWithTag(2, placementLabels.labels) + placementLabels.unknownFields().size();
    }

    // Writes nothing.
    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        PlacementLabels placementLabels = new PlacementLabels();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                placementLabels.placement = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 2) {
                // Any other tag is read by wire type and dropped.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // Each occurrence of tag 2 appends one decoded item, so the list keeps wire order.
                placementLabels.labels.add(BenefitItem.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return placementLabels;
    }
}
