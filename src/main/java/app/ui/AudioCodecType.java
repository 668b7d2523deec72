/*
 * Wire enum for the audio codec choice, with HE as 0 and LC as 1. getValue converts a constant on
 * the way out and fromValue converts an integer on the way in.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AudioCodecType implements WireEnum {
    VAR_LINK_MIC_INTERACT_AUDIO_CODEC_TYPE_HE(0),
    VAR_LINK_MIC_INTERACT_AUDIO_CODEC_TYPE_LC(1);

    public static final ProtoAdapter<AudioCodecType> ADAPTER = new ProtoEnumAdapter07();

    public final int value;

    AudioCodecType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for any other integer, for example -1 or 2, instead of throwing.
     */
    public static AudioCodecType fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_INTERACT_AUDIO_CODEC_TYPE_HE;
            case 1:
                return VAR_LINK_MIC_INTERACT_AUDIO_CODEC_TYPE_LC;
            default:
                return null;
        }
    }
}
