/*
 * Converts LinkData2 to and from protobuf bytes with Wire, using field 1 for link and field 2 for
 * data in every method. Decode builds a new LinkData2 from successive tags until the message ends.
 * Encode writes link, then data, then the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkDataAdapter extends ProtoAdapter {
    public LinkDataAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkData2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkData2 linkData = new LinkData2();
        // endMessage must be given this token once nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return linkData;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Other tags are read with the adapter for their wire encoding, and the value
                    // is dropped.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    linkData.data = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                linkData.link = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkData2 linkData = (LinkData2) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkData.link);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, linkData.data);
        protoWriter.writeBytes(linkData.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        LinkData2 linkData = (LinkData2) obj;
        // Example: link "xy" and data "z" add up to (1+1+2) + (1+1+1) = 7 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, linkData.link) + ProtoAdapter.STRING.encodedSizeWithTag(2, linkData.data) + linkData.unknownFields().size();
    }
}
