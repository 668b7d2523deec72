/*
 * Converts DescriptionInfo to and from the protobuf wire format. Tag 1 goes to RichText.ADAPTER,
 * tag 2 is an INT32, and da_info uses tag 255. decode reads tags until the message ends.
 * encodedSize and encode must agree on every tag, including 255, so that a length prefix for an
 * embedded DescriptionInfo matches the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DescriptionInfoAdapter2
extends ProtoAdapter<DescriptionInfo> {

    public DescriptionInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, DescriptionInfo.class);
    }

    @Override
    public int encodedSize(DescriptionInfo descriptionInfo) {
        // Null fields add 0. Tag 255 needs a 2-byte key, because (255 << 3) | 2 = 2042 exceeds
        // 127; da_info "a" therefore costs 2 + 1 + 1 = 4 bytes, against 3 for a tag from 1 to 15.
        return RichText.ADAPTER.encodedSizeWithTag( 1, descriptionInfo.description_text) +
                ProtoAdapter.INT32.encodedSizeWithTag(  2, descriptionInfo.type) +
                ProtoAdapter.STRING.encodedSizeWithTag( 255, descriptionInfo.da_info) +
                descriptionInfo.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, DescriptionInfo descriptionInfo) throws IOException {
        RichText.ADAPTER.encodeWithTag(protoWriter, 1, descriptionInfo.description_text);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, descriptionInfo.type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 255, descriptionInfo.da_info);
        // unknownFields starts empty, and decode leaves it that way, so decoded instances append
        // nothing here.
        protoWriter.writeBytes(descriptionInfo.unknownFields());
    }

    @Override
    public DescriptionInfo decode(ProtoReader protoReader) throws IOException {
        DescriptionInfo descriptionInfo = new DescriptionInfo();
        long m = protoReader.beginMessage();
        while (true) {
            int n = protoReader.nextTag();
            // -1 marks the end of the message; a tag that repeats keeps only its last value.
            if (n == -1)
                break;
            switch (n) {
                case 1:
                    descriptionInfo.description_text = RichText.ADAPTER.decode(protoReader);
                    break;
                case 2:
                    descriptionInfo.type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 255:
                    // STRING is the static ProtoAdapter.STRING, inherited by this subclass, so
                    // this is the same adapter that encode uses for tag 255.
                    descriptionInfo.da_info = STRING.decode(protoReader);
                    break;
                default:
                    // Unknown tags are decoded with their wire type's raw adapter and discarded,
                    // so the reader moves past them.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(protoReader);
            }
        }
        // Closes the beginMessage call and returns the reader to the enclosing message.
        protoReader.endMessage(m);
        return descriptionInfo;
    }

}
