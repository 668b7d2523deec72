/*
 * Lets Wire decode AudioCodecType: EnumAdapter reads the integer value and this override resolves
 * it via AudioCodecType.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class AudioCodecTypeAdapter extends EnumAdapter<AudioCodecType> {
    public AudioCodecTypeAdapter() {
        super(AudioCodecType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final AudioCodecType fromValue(int i) {
        return AudioCodecType.fromValue(i);
    }
}
