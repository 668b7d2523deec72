/*
 * Reads and writes KeywordLink3 as protobuf with Wire, with tag 1 holding keyword and tag 2
 * holding url in decode, encode and encodedSize alike. Encode writes the two fields and then the
 * message's unknown-field bytes, and encodedSize counts the same three parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class KeywordLinkAdapter3 extends ProtoAdapter {
    public KeywordLinkAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, KeywordLink3.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        KeywordLink3 keywordLink = new KeywordLink3();
        // The reader now sits inside this message, and endMessage with the returned token closes
        // it.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return keywordLink;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Unrecognized tags are consumed and dropped so the loop can go on to the next
                    // tag.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    keywordLink.url = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                keywordLink.keyword = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        KeywordLink3 keywordLink = (KeywordLink3) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, keywordLink.keyword);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, keywordLink.url);
        protoWriter.writeBytes(keywordLink.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        KeywordLink3 keywordLink = (KeywordLink3) obj;
        // Example: keyword "go" and url "a/b" give (1+1+2) + (1+1+3) = 9 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(2, keywordLink.url) + ProtoAdapter.STRING.encodedSizeWithTag(1, keywordLink.keyword) + keywordLink.unknownFields().size();
    }
}
