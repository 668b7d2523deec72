/*
 * Decodes a FreqControlMessage from protobuf, reading tag 1 into content and tag 2 into
 * freq_control_key. It also reports the encoded size of those strings plus unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FreqControlAdapter extends ProtoAdapter {
    public FreqControlAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FreqControlMessage.class);
    }

    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        FreqControlMessage freqControlMessage = new FreqControlMessage();
        // The token from beginMessage is handed back to endMessage after the loop, so the reader
        // leaves this message's bounds before the caller reads on.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                freqControlMessage.content = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                // Unrecognized tags are consumed by their wire type's adapter so reading resumes
                // at the next tag.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                freqControlMessage.freq_control_key = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return freqControlMessage;
    }

    public final int encodedSize(Object obj) {
        FreqControlMessage freqControlMessage = (FreqControlMessage) obj;
        // Each present string costs a key byte, a length varint and its UTF-8 bytes; a null one
        // costs 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(2, freqControlMessage.freq_control_key) + ProtoAdapter.STRING.encodedSizeWithTag(1, freqControlMessage.content) + freqControlMessage.unknownFields().size();
    }
}
