/*
 * Converts FallbackUrls to and from protobuf bytes, with tag 1 for main_url, 2 for backup_url and
 * 3 for fallback_url. decode fills a fresh message as tags arrive, and encode writes the fields
 * back in tag order. encodedSize has to equal the bytes encode writes, because Wire uses it as the
 * length prefix when this message is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FallbackUrlsAdapter extends ProtoAdapter<FallbackUrls> {
    public FallbackUrlsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FallbackUrls.class);
    }

    public FallbackUrls decode(ProtoReader protoReader) throws IOException {
        FallbackUrls fallbackUrls = new FallbackUrls();
        // The beginMessage token is handed back to endMessage once nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return fallbackUrls;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unknown fields are read and dropped
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    } else {
                        fallbackUrls.fallback_url = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    fallbackUrls.backup_url = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                fallbackUrls.main_url = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    public void encode(ProtoWriter protoWriter, FallbackUrls fallbackUrls) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // encodeWithTag writes nothing for a null value.
        protoAdapter.encodeWithTag(protoWriter, 1, fallbackUrls.main_url);
        protoAdapter.encodeWithTag(protoWriter, 2, fallbackUrls.backup_url);
        protoAdapter.encodeWithTag(protoWriter, 3, fallbackUrls.fallback_url);
        protoWriter.writeBytes(fallbackUrls.unknownFields());
    }

    public int encodedSize(FallbackUrls fallbackUrls) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Example: main_url "a" alone gives 1 key byte + 1 length byte + 1 data byte = 3.
        return protoAdapter.encodedSizeWithTag(1, fallbackUrls.main_url) + protoAdapter.encodedSizeWithTag(2, fallbackUrls.backup_url) + protoAdapter.encodedSizeWithTag(3, fallbackUrls.fallback_url) + fallbackUrls.unknownFields().size();
    }
}
