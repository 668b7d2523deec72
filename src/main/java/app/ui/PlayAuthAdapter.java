/*
 * Converts PlayAuth between protobuf bytes and objects. Tags 1 through 4 carry single strings, and
 * tag 5 repeats once per host. decode fills a new instance, while encodedSize and encode visit the
 * tags in the same order, so the size they report equals the bytes encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PlayAuthAdapter extends ProtoAdapter {
    public PlayAuthAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PlayAuth.class);
    }

    @Override
    public final Object decode(final ProtoReader reader) throws IOException {
        final PlayAuth playAuth = new PlayAuth();
        final long beginMessage = reader.beginMessage();
        for (; ; ) {
            final int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    // A scalar tag seen more than once keeps only its last value on the wire.
                    playAuth.vid = STRING.decode(reader);
                    continue;
                }
                case 2: {
                    playAuth.token = STRING.decode(reader);
                    continue;
                }
                case 3: {
                    playAuth.auth = STRING.decode(reader);
                    continue;
                }
                case 4: {
                    playAuth.tv_token = STRING.decode(reader);
                    continue;
                }
                case 5: {
                    // Hosts build up in wire order, and duplicates are kept as separate entries.
                    playAuth.hosts.add(STRING.decode(reader));
                    continue;
                }
                default: {
                    // Fields with other tags are read by the adapter for their wire encoding and
                    // discarded.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    continue;
                }
            }
        }
        reader.endMessage(beginMessage);
        return playAuth;
    }

    @Override
    public final int encodedSize(final Object o) {
        final PlayAuth playAuth = (PlayAuth) o;
        // For example, vid "v1", token "t" and hosts ["h"] give (1+1+2) + (1+1+1) + (1+1+1) = 9
        // bytes, with null auth and tv_token adding 0.
        return STRING.encodedSizeWithTag(1, playAuth.vid) + STRING.encodedSizeWithTag(2, playAuth.token) + STRING.encodedSizeWithTag(3, playAuth.auth) + STRING.encodedSizeWithTag(4, playAuth.tv_token) + STRING.asRepeated().encodedSizeWithTag(5, playAuth.hosts) + playAuth.unknownFields().size();
    }

    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) throws IOException {
        final PlayAuth playAuth = (PlayAuth) o;
        STRING.encodeWithTag(protoWriter, 1, playAuth.vid);
        STRING.encodeWithTag(protoWriter, 2, playAuth.token);
        STRING.encodeWithTag(protoWriter, 3, playAuth.auth);
        STRING.encodeWithTag(protoWriter, 4, playAuth.tv_token);
        STRING.asRepeated().encodeWithTag(protoWriter, 5, playAuth.hosts);
        // Unknown bytes go last. For an instance made by decode they are empty, since skipped
        // fields are not kept.
        protoWriter.writeBytes(playAuth.unknownFields());
    }
}
