/*
 * Converts StrippedMusic values to and from the protobuf wire format using Wire's ProtoAdapter
 * contract. decode walks the tags of one message and fills a new object. encode writes the five
 * fields in ascending tag order and then the object's unknown-field bytes. encodedSize returns the
 * exact byte count encode will produce, so an enclosing writer can emit the length prefix before
 * the body. The tag numbers and adapters used in the three methods must match, or bytes written
 * here will not read back the same way.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class MusicInfoAdapter extends ProtoAdapter {
    public MusicInfoAdapter() {
        // LENGTH_DELIMITED means a StrippedMusic nested in another message is written as a key,
        // then its byte length, then its body.
        super(FieldEncoding.LENGTH_DELIMITED, StrippedMusic.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        StrippedMusic music = new StrippedMusic();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag returns -1 once the bytes bounded by beginMessage are used up, and that is
            // the only way out of the loop. Each known tag is a plain assignment, so if a tag
            // appears twice the last value wins.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 4) {
                                if (nextTag != 5) {
                                    // Tags other than 1 to 5 are read with the adapter for their
                                    // wire type and the value is thrown away. New fields therefore
                                    // do not break parsing, but they are not kept on the object.
                                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                                } else {
                                    music.end_time_in_ms = ProtoAdapter.INT32.decode(protoReader);
                                }
                            } else {
                                music.start_time_in_ms = ProtoAdapter.INT32.decode(protoReader);
                            }
                        } else {
                            music.author_name = ProtoAdapter.STRING.decode(protoReader);
                        }
                    } else {
                        music.music_name = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    music.music_id = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return music;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        StrippedMusic music = (StrippedMusic) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, music.music_id);
        protoAdapter.encodeWithTag(protoWriter, 2, music.music_name);
        protoAdapter.encodeWithTag(protoWriter, 3, music.author_name);
        ProtoAdapter<Integer> int32Adapter = ProtoAdapter.INT32;
        // INT32 writes negative values as ten-byte varints. With its one-byte key, a start time of
        // -1 costs 11 bytes, while 300 costs 3 bytes: key byte 32 plus two varint bytes.
        int32Adapter.encodeWithTag(protoWriter, 4, music.start_time_in_ms);
        int32Adapter.encodeWithTag(protoWriter, 5, music.end_time_in_ms);
        protoWriter.writeBytes(music.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        StrippedMusic music = (StrippedMusic) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // The addition order differs from encode, but only the total matters. Each string costs a
        // key, a length varint and its UTF-8 bytes: music_id "abc" under tag 1 is 1+1+3 = 5 bytes.
        // A null field adds 0 because Wire skips nulls.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(3, music.author_name) + protoAdapter.encodedSizeWithTag(2, music.music_name) + protoAdapter.encodedSizeWithTag(1, music.music_id);
        ProtoAdapter<Integer> int32Adapter = ProtoAdapter.INT32;
        return int32Adapter.encodedSizeWithTag(5, music.end_time_in_ms) + int32Adapter.encodedSizeWithTag(4, music.start_time_in_ms) + encodedSizeWithTag + music.unknownFields().size();
    }
}
