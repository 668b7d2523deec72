/*
 * Decodes a ColorPairMessage from protobuf, putting tag 1 in color and tag 2 in dark_color. It
 * also sizes those two strings plus any unknown bytes for encoding.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ColorPairAdapter extends ProtoAdapter {
    public ColorPairAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ColorPairMessage.class);
    }

    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        ColorPairMessage colorPairMessage = new ColorPairMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 when the message has no more tags, which ends the loop. A tag
            // that never appears leaves its field null, and a tag that appears twice overwrites
            // the earlier value.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                colorPairMessage.color = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                // Other tags are read with their wire type's adapter only to step past them.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                colorPairMessage.dark_color = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return colorPairMessage;
    }

    public final int encodedSize(Object value) {
        ColorPairMessage colorPairMessage = (ColorPairMessage) value;
        // A null field adds 0. For example, color "ab" alone gives 1 key byte, 1 length byte and 2
        // data bytes, so 4.
        return ProtoAdapter.STRING.encodedSizeWithTag(2, colorPairMessage.dark_color) + ProtoAdapter.STRING.encodedSizeWithTag(1, colorPairMessage.color) + colorPairMessage.unknownFields().size();
    }
}
