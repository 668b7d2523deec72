/*
 * Converts AnchorInfoList to and from wire form using a single repeated field, tag 1, of
 * AnchorMessage. decode appends one entry per tag-1 occurrence until the reader signals the end.
 * encode and encodedSize both cover the repeated field followed by the unknown-field bytes, so the
 * computed size matches the written output.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AnchorInfoListAdapter extends ProtoAdapter {
    public AnchorInfoListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AnchorInfoList.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        AnchorInfoList anchorInfoList = new AnchorInfoList();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return anchorInfoList;
            } else if (nextTag != 1) {
                // Any tag other than 1 is consumed by the adapter for its wire encoding and
                // discarded.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // Entries are appended in wire order to the list created with this fresh message.
                anchorInfoList.ba_anchor_infos.add(AnchorMessage.ADAPTER.decode(protoReader));
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        AnchorInfoList anchorInfoList = (AnchorInfoList) obj;
        AnchorMessage.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, anchorInfoList.ba_anchor_infos);
        protoWriter.writeBytes(anchorInfoList.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        AnchorInfoList anchorInfoList = (AnchorInfoList) obj;
        return AnchorMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, anchorInfoList.ba_anchor_infos) + anchorInfoList.unknownFields().size();
    }
}
