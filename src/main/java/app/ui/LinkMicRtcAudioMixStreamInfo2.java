/*
 * Immutable protobuf message describing an audio mix stream: a codec, a channel count, a sample
 * rate, a bitrate and an AAC profile string, all marked required. Instances come from the
 * builder's build or from the adapter's decode. newBuilder copies every field and the
 * unknown-field bytes back into a builder for edits. The static ADAPTER, set in the static block,
 * is passed to the Message superclass by the constructors and handles wire encoding. equals,
 * hashCode and toString read every field directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRtcAudioMixStreamInfo2 extends Message<LinkMicRtcAudioMixStreamInfo2, LinkMicRtcAudioMixStreamInfoBuilder> {

    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicRtcAudioMixStreamInfo2> ADAPTER;
    public static final AudioCodecType DEFAULT_CODEC;
    public static final Long DEFAULT_STREAM_AUDIO_BITRATE;
    public static final Long DEFAULT_STREAM_AUDIO_CHANNELS;
    public static final Long DEFAULT_STREAM_AUDIO_SAMPLE_RATE;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicInteractAudioCodecType#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final AudioCodecType codec;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 4)
    public final Long stream_audio_bitrate;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long stream_audio_channels;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 5)
    public final String stream_audio_aac_profile;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long stream_audio_sample_rate;

    /**
     * Parameters follow tag order (channels 2, sample rate 3, bitrate 4, profile 5), not the order
     * the fields are declared in. A message made this way starts with no unknown fields.
     */
    public LinkMicRtcAudioMixStreamInfo2(AudioCodecType codec, Long streamAudioChannels, Long streamAudioSampleRate, Long streamAudioBitrate, String streamAudioAacProfile) {
        this(codec, streamAudioChannels, streamAudioSampleRate, streamAudioBitrate, streamAudioAacProfile, ByteString.EMPTY);
    }

    public LinkMicRtcAudioMixStreamInfo2(AudioCodecType codec, Long streamAudioChannels, Long streamAudioSampleRate, Long streamAudioBitrate, String streamAudioAacProfile, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.codec = codec;
        this.stream_audio_channels = streamAudioChannels;
        this.stream_audio_sample_rate = streamAudioSampleRate;
        this.stream_audio_bitrate = streamAudioBitrate;
        this.stream_audio_aac_profile = streamAudioAacProfile;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicRtcAudioMixStreamInfo2)) {
            return false;
        } else {
            LinkMicRtcAudioMixStreamInfo2 info = (LinkMicRtcAudioMixStreamInfo2)other;
            // Unknown fields take part in equality, so two messages with the same known values but
            // different preserved extra bytes are unequal. Each field is dereferenced without a
            // null check, so all must be non-null, as build ensures.
            return this.unknownFields().equals(info.unknownFields()) && this.codec.equals(info.codec) && this.stream_audio_channels.equals(info.stream_audio_channels) && this.stream_audio_sample_rate.equals(info.stream_audio_sample_rate) && this.stream_audio_bitrate.equals(info.stream_audio_bitrate) && this.stream_audio_aac_profile.equals(info.stream_audio_aac_profile);
        }
    }

    @Override
    public int hashCode() {
        int cached = this.hashCode;
        int result = cached;
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a hash that really comes out as 0 is recomputed on every call. Each step multiplies by
        // 37 and adds the next field's hash. For example, unknown hash 1 and codec hash 2 give
        // 1*37+2 = 39 before the channel hash is folded in, and int overflow simply wraps.
        if (cached == 0) {
            result = ((((this.unknownFields().hashCode() * 37 + this.codec.hashCode()) * 37 + this.stream_audio_channels.hashCode()) * 37 + this.stream_audio_sample_rate.hashCode()) * 37 + this.stream_audio_bitrate.hashCode()) * 37 + this.stream_audio_aac_profile.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public LinkMicRtcAudioMixStreamInfoBuilder newBuilder() {
        LinkMicRtcAudioMixStreamInfoBuilder builder = new LinkMicRtcAudioMixStreamInfoBuilder();
        builder.codec = this.codec;
        builder.streamAudioChannels = this.stream_audio_channels;
        builder.streamAudioSampleRate = this.stream_audio_sample_rate;
        builder.streamAudioBitrate = this.stream_audio_bitrate;
        builder.streamAudioAacProfile = this.stream_audio_aac_profile;
        // Unknown fields are copied as well, so rebuilding without changes gives a message equal
        // to this one.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", codec=");
        builder.append(this.codec);
        builder.append(", stream_audio_channels=");
        builder.append(this.stream_audio_channels);
        builder.append(", stream_audio_sample_rate=");
        builder.append(this.stream_audio_sample_rate);
        builder.append(", stream_audio_bitrate=");
        builder.append(this.stream_audio_bitrate);
        builder.append(", stream_audio_aac_profile=");
        builder.append(this.stream_audio_aac_profile);
        // Each field is appended behind a ", " separator. Replacing the first two characters turns
        // the leading separator into the type prefix, for example
        // LinkMicRtcAudioMixStreamInfo{codec=..., stream_audio_channels=...}.
        builder.replace(0, 2, "LinkMicRtcAudioMixStreamInfo{");
        builder.append('}');
        return builder.toString();
    }

    static {
        // Class initialisation assigns ADAPTER before any constructor runs, so the superclass
        // always receives a set adapter.
        ADAPTER = new LinkMicRtcAudioMixStreamInfoAdapter();
        DEFAULT_CODEC = AudioCodecType.VAR_LINK_MIC_INTERACT_AUDIO_CODEC_TYPE_HE;
        // One boxed zero is shared by the three numeric defaults; because Long is immutable, the
        // sharing has no effect on behaviour.
        Long zero = 0L;
        DEFAULT_STREAM_AUDIO_CHANNELS = zero;
        DEFAULT_STREAM_AUDIO_SAMPLE_RATE = zero;
        DEFAULT_STREAM_AUDIO_BITRATE = zero;
    }
}
