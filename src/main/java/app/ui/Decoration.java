/*
 * Wire protobuf message whose four fields map to tags 1–4 in DecorationAdapter: PlaybackTiming,
 * ColorScheme, Transform2 and an int32 type. Unset fields stay null and are left out when encoded.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Decoration extends Message<Decoration, DecorationBuilder> {
    public static final ProtoAdapter<Decoration> ADAPTER = new DecorationAdapter();
    public PlaybackTiming animation;
    public ColorScheme color;
    public Transform2 shape;
    public Integer type;

    public Decoration() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final DecorationBuilder newTypedBuilder() {
        return null;
    }
}
