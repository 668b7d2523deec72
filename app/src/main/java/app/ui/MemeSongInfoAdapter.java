/*
 * Reads and writes MemeSongInfo2 as a protobuf message with a bool at tag 1 and a string at tag 2,
 * skipping any other tag on decode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MemeSongInfoAdapter extends ProtoAdapter<MemeSongInfo2> {
    public MemeSongInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MemeSongInfo2.class);
    }

    @Override
    public final MemeSongInfo2 decode(ProtoReader reader) throws IOException {
        MemeSongInfo2 m = new MemeSongInfo2();
        long l = reader.beginMessage();
        while (true) {
            int t = reader.nextTag();
            if (t == -1) {
                break;
            }
            switch (t) {
                // An absent tag leaves its field null, and a later duplicate replaces an earlier
                // value.
                case 1: m.is_meme_song = ProtoAdapter.BOOL.decode(reader); break;
                case 2: m.meme_song_style = ProtoAdapter.STRING.decode(reader); break;
                default: reader.peekFieldEncoding().rawProtoAdapter().decode(reader); break;
            }
        }
        reader.endMessage(l);
        return m;
    }

    @Override
    public final int encodedSize(MemeSongInfo2 s) {
        // A true or false flag costs two bytes, a tag plus a one-byte varint. With meme_song_style
        // "pop" the total is 2 + 5 = 7, and null fields add nothing.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, s.is_meme_song)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, s.meme_song_style) + s.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, MemeSongInfo2 s) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, s.is_meme_song);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, s.meme_song_style);
        writer.writeBytes(s.unknownFields());
    }
}
