package app.ui;

import X._18oh;

/**
 * Returns the boxed audioTrackDuration int. Any argument that is not a StickerDurationEditModel
 * throws ClassCastException.
 */
public final class AudioTrackDurationAccessor extends _18oh {
    public static final AudioTrackDurationAccessor INSTANCE = new AudioTrackDurationAccessor();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((StickerDurationEditModel) obj).getAudioTrackDuration());
    }

    public AudioTrackDurationAccessor() {
        super(StickerDurationEditModel.class, "audioTrackDuration", "getAudioTrackDuration()I", 0);
    }
}
