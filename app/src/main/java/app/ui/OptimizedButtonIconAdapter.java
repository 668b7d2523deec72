/*
 * Serializes OptimizedButtonIcon as a protobuf message with Wire: decode walks the tags until the
 * reader reports the end, encode writes field 1 and then the stored unknown bytes, and encodedSize
 * predicts that same byte count.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class OptimizedButtonIconAdapter extends ProtoAdapter<OptimizedButtonIcon> {
    public OptimizedButtonIconAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, OptimizedButtonIcon.class);
    }

    @Override
    public final int encodedSize(OptimizedButtonIcon optimizedButtonIcon) {
        // For example, show_optimized_button_icon true with no unknown fields gives 1 key byte
        // plus 1 value byte, 2 in all.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, optimizedButtonIcon.show_optimized_button_icon) + optimizedButtonIcon.unknownFields().size();
    }

    @Override
    public final OptimizedButtonIcon decode(ProtoReader protoReader) throws IOException {
        OptimizedButtonIcon optimizedButtonIcon = new OptimizedButtonIcon();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // A return of -1 means the message body is exhausted.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    optimizedButtonIcon.show_optimized_button_icon = ProtoAdapter.BOOL.decode(protoReader);
                } else {
                    // Other tags are skipped by decoding them with the adapter for their wire
                    // encoding and discarding the value.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return optimizedButtonIcon;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, OptimizedButtonIcon optimizedButtonIcon) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, optimizedButtonIcon.show_optimized_button_icon);
        protoWriter.writeBytes(optimizedButtonIcon.unknownFields());
    }
}
