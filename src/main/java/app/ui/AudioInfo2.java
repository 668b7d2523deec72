/*
 * Wire protobuf message holding a String, a nested AudioMeta2 message and a Long. Its public
 * fields stay null until assigned, and the constructor binds the static ADAPTER with an empty
 * unknown-field buffer.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AudioInfo2 extends Message<AudioInfo2, AudioInfoBuilder> {
    public static final ProtoAdapter<AudioInfo2> ADAPTER = new AudioInfoAdapter();
    public String audio_extra;
    public AudioMeta2 audio_meta;
    public Long audio_quality;

    public AudioInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final AudioInfoBuilder newTypedBuilder() {
        return null;
    }
}
