/*
 * Decodes a length-delimited protobuf DescTextInfo and computes its encoded size. Tag 1 is
 * desc_text, tag 2 is text_color and tag 3 is text_dark_color.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DescTextInfoAdapter extends ProtoAdapter<DescTextInfo> {
    public DescTextInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DescTextInfo.class);
    }

    @Override
    public final int encodedSize(DescTextInfo value) {
        // Each string counts its tag, its varint length and its UTF-8 bytes, and a null one counts
        // zero. Example: text_color of seven ASCII characters is 1 + 1 + 7 = 9 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.desc_text) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.text_color) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.text_dark_color) + value.unknownFields().size();
    }

    @Override
    public final DescTextInfo decode(ProtoReader reader) throws IOException {
        DescTextInfo desctextinfo = new DescTextInfo();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // A result of -1 means the message's bytes are used up. Missing tags leave their field
            // null, and a repeated tag keeps only the last value.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                desctextinfo.desc_text = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                desctextinfo.text_color = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 3) {
                // Tags other than 1 to 3 are consumed with their raw encoding's adapter and
                // discarded, so the next tag read starts at the right byte.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                desctextinfo.text_dark_color = ProtoAdapter.STRING.decode(reader);
            }
        }
        // Ends the message scope with the token from beginMessage; the two calls must pair up.
        reader.endMessage(token);
        return desctextinfo;
    }

    @Override
    public final void encode(ProtoWriter writer, DescTextInfo value) {
    }
}
