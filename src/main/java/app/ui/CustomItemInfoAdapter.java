/*
 * Encodes and decodes AttributionCustomInfo.CustomItemInfo for Wire, with a string name under tag
 * 1 and a double value under tag 2. Decoding collects fields into an AttributionCustomItemBuilder,
 * keeps unrecognised tags as unknown fields and builds the entry when the message ends.
 */
package app.ui;

import com.bytedance.scalpel.protos.AttributionCustomInfo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CustomItemInfoAdapter extends ProtoAdapter {
    public CustomItemInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AttributionCustomInfo.CustomItemInfo.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        AttributionCustomInfo.CustomItemInfo customItemInfo2 = (AttributionCustomInfo.CustomItemInfo) obj;
        // Example: name "ab" costs 1 tag byte, 1 length byte and 2 data bytes. Value costs 1 tag
        // byte plus 8 fixed bytes. That gives 13 bytes before unknown fields, and a null field
        // adds 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, customItemInfo2.name) + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, customItemInfo2.value) + customItemInfo2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        AttributionCustomInfo.CustomItemInfo customItemInfo = (AttributionCustomInfo.CustomItemInfo) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, customItemInfo.name);
        ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 2, customItemInfo.value);
        protoWriter.writeBytes(customItemInfo.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        AttributionCustomItemBuilder attributionCustomItemBuilder = new AttributionCustomItemBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of this message's bytes, which ends the loop.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Unrecognised tags are kept as raw values so that re-encoding preserves
                        // them.
                        attributionCustomItemBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        attributionCustomItemBuilder.value = ProtoAdapter.DOUBLE.decode(protoReader);
                    }
                } else {
                    attributionCustomItemBuilder.name = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return attributionCustomItemBuilder.build();
            }
        }
    }
}
