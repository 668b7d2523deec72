/*
 * Protobuf message carrying an int32 edit_music_scene and a string pre_music_id, both optional and
 * null until set or decoded; MusicSceneAdapter handles the wire form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MusicScene extends Message<MusicScene, MusicSceneBuilder> {
    public static final ProtoAdapter<MusicScene> ADAPTER = new MusicSceneAdapter();
    public Integer edit_music_scene;
    public String pre_music_id;

    public MusicScene() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder() ;
        return null;
    }

    public MusicSceneBuilder newTypedBuilder() {
        return null;
    }


}
