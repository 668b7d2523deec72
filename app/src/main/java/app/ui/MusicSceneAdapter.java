/*
 * Serializes MusicScene as int32 field 1 followed by string field 2. It decodes by looping over
 * tags, assigning known fields and skipping the rest until the end marker.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final  class MusicSceneAdapter extends ProtoAdapter<MusicScene> {
    public MusicSceneAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MusicScene.class);
    }

    @Override
    public int encodedSize(MusicScene value) {
        // For example, edit_music_scene 3 and pre_music_id "xyz" cost 2 bytes and 5 bytes, 7 in
        // total; null fields contribute 0.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.edit_music_scene) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.pre_music_id) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MusicScene value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.edit_music_scene);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pre_music_id);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public MusicScene decode(ProtoReader reader) throws IOException {
        MusicScene message = new MusicScene();
        // beginMessage and endMessage bracket the loop, and the returned token ties the end call
        // to this message's start.
        long start = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(start);
                return message;
            } else if (tag == 1) {
                message.edit_music_scene = ProtoAdapter.INT32.decode(reader);
            } else if (tag != 2) {
                // Unrecognised tags are read and discarded rather than stored.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                message.pre_music_id = ProtoAdapter.STRING.decode(reader);
            }
        }
    }
}
