/*
 * Immutable Wire protobuf message with three required fields: two mute flags (tags 1 and 2) and a
 * string id (tag 3). Any bytes it does not recognise are kept as unknown fields. Instances come
 * from AudioMuteInfoBuilder.build or from AudioMuteInfoAdapter.decode, which fills a builder;
 * newBuilder copies the values back into a builder for edits. equals and hashCode both take
 * unknown fields into account, so two messages with the same three values but different extra
 * bytes are not equal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class AudioMuteInfo extends Message<AudioMuteInfo, AudioMuteInfoBuilder> {
    /**
     * Shared adapter handed to the Message superclass in the constructor; encoding, decoding and
     * redaction all go through it.
     */
    public static final ProtoAdapter<AudioMuteInfo> ADAPTER = new AudioMuteInfoAdapter();
    public static final Boolean DEFAULT_AUDIO_MUTED_BY_CHANNEL;
    public static final Boolean DEFAULT_IS_AUDIO_MUTED;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean audio_muted_by_channel;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 1)
    public final Boolean is_audio_muted;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String link_mic_id;

    /**
     * Convenience form with no unknown fields. Nothing here checks for null; equals, hashCode and
     * the adapter expect all three values to be non-null, which the builder's build enforces.
     */
    public AudioMuteInfo(Boolean is_audio_muted, Boolean audio_muted_by_channel, String link_mic_id) {
        this(is_audio_muted, audio_muted_by_channel, link_mic_id, ByteString.EMPTY);
    }

    public AudioMuteInfo(Boolean is_audio_muted, Boolean audio_muted_by_channel, String link_mic_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.is_audio_muted = is_audio_muted;
        this.audio_muted_by_channel = audio_muted_by_channel;
        this.link_mic_id = link_mic_id;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof AudioMuteInfo)) {
            return false;
        }
        AudioMuteInfo o = (AudioMuteInfo) other;
        // Unknown fields are compared first, and a difference there returns false before any
        // declared field is looked at.
        if (unknownFields().equals(o.unknownFields())) {
            if (!is_audio_muted.equals(o.is_audio_muted)) {
                return equal;
            }
            if (!audio_muted_by_channel.equals(o.audio_muted_by_channel)) {
                return equal;
            }
            if (link_mic_id.equals(o.link_mic_id)) {
                equal = true;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode is the cached value kept by the Message superclass; zero means not yet
        // computed, so a message whose real hash is 0 recomputes it on each call.
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        // Folds each part in with a multiplier of 37, in the order unknown fields, tag 1, tag 2,
        // tag 3. It uses the same parts equals compares, so equal messages hash alike.
        int i = ((((unknownFields().hashCode() * 37) + is_audio_muted.hashCode()) * 37) + audio_muted_by_channel.hashCode()) * 37;
        int result2 = i + link_mic_id.hashCode();
        hashCode = result2;
        return result2;
    }

    static {
        // Both default constants share one false value.
        Boolean bool = false;
        DEFAULT_IS_AUDIO_MUTED = bool;
        DEFAULT_AUDIO_MUTED_BY_CHANNEL = bool;
    }

    @Override
    public AudioMuteInfoBuilder newBuilder() {
        AudioMuteInfoBuilder builder = new AudioMuteInfoBuilder();
        builder.is_audio_muted = this.is_audio_muted;
        builder.audio_muted_by_channel = this.audio_muted_by_channel;
        builder.link_mic_id = this.link_mic_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", ". The replace below swaps the first two characters for a
        // fixed label and an opening brace, giving e.g. label{is_audio_muted=true,
        // audio_muted_by_channel=false, link_mic_id=m1}.
        builder.append(", is_audio_muted=");
        builder.append(this.is_audio_muted);
        builder.append(", audio_muted_by_channel=");
        builder.append(this.audio_muted_by_channel);
        builder.append(", link_mic_id=");
        builder.append(this.link_mic_id);
        builder.replace(0, 2, "FuncParamsXf3d25f3b85172b27{");
        builder.append('}');
        return builder.toString();
    }
}
