/*
 * Converts MemeVideoRegMessage to and from protobuf as one embedded MemeFlagsMessage at tag 1. It
 * hands the inner bytes to MemeFlagsMessage.ADAPTER for encoding, decoding and sizing.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MemeVideoRegAdapter extends ProtoAdapter {
    public MemeVideoRegAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MemeVideoRegMessage.class);
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        MemeVideoRegMessage memeVideoRegMessage = (MemeVideoRegMessage) obj;
        // A null meme_video_reg is skipped, so only the unknown bytes are written.
        MemeFlagsMessage.ADAPTER.encodeWithTag(protoWriter, 1, memeVideoRegMessage.meme_video_reg);
        protoWriter.writeBytes(memeVideoRegMessage.unknownFields());
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        MemeVideoRegMessage memeVideoRegMessage = new MemeVideoRegMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                // Every tag except 1 is skipped by its wire type's adapter.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // The nested decode reads within its own length-prefixed bounds. A second tag 1
                // replaces the first object.
                memeVideoRegMessage.meme_video_reg = MemeFlagsMessage.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return memeVideoRegMessage;
    }

    public final int encodedSize(Object obj) {
        MemeVideoRegMessage memeVideoRegMessage = (MemeVideoRegMessage) obj;
        // For example, inner flags 1 and 0 encode in 4 bytes, so the field costs 1 key byte + 1
        // length byte + 4 = 6.
        return MemeFlagsMessage.ADAPTER.encodedSizeWithTag(1, memeVideoRegMessage.meme_video_reg) + memeVideoRegMessage.unknownFields().size();
    }
}
