/*
 * Reads BackgroundStyle3 from protobuf bytes and computes its size. Tag 1 holds a Gradient, tag 2
 * an Icon3 and tag 3 a ColorPairMessage, each a length-delimited nested message handed to that
 * type's ADAPTER. decode and encodedSize use the same mapping from tags to fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BackgroundStyleAdapter2 extends ProtoAdapter<BackgroundStyle3> {
    public BackgroundStyleAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, BackgroundStyle3.class);
    }

    public BackgroundStyle3 decode(ProtoReader protoReader) throws IOException {
        BackgroundStyle3 backgroundStyle = new BackgroundStyle3();
        // Each nested ADAPTER.decode runs its own beginMessage/endMessage pair, so it reads only
        // its length-prefixed bytes before control comes back to this loop.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return backgroundStyle;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unknown fields are read and dropped
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    } else {
                        backgroundStyle.border_color = ColorPairMessage.ADAPTER.decode(protoReader);
                    }
                } else {
                    backgroundStyle.image = Icon3.ADAPTER.decode(protoReader);
                }
            } else {
                backgroundStyle.default_gradient = Gradient.ADAPTER.decode(protoReader);
            }
        }
    }

    public void encode(ProtoWriter protoWriter, BackgroundStyle3 backgroundStyle) {
    }

    public int encodedSize(BackgroundStyle3 backgroundStyle) {
        // Each nested size is a key byte, a length prefix and the nested encodedSize. For example,
        // a Gradient sized 4 adds 1 + 1 + 4 = 6, and a null field adds 0.
        return Gradient.ADAPTER.encodedSizeWithTag(1, backgroundStyle.default_gradient) + Icon3.ADAPTER.encodedSizeWithTag(2, backgroundStyle.image) + ColorPairMessage.ADAPTER.encodedSizeWithTag(3, backgroundStyle.border_color) + backgroundStyle.unknownFields().size();
    }
}
