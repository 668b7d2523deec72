/*
 * Kotlin property reference that reads audioTrackDuration from a StickerDurationEditModel, shared
 * through one INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AudioTrackDurationAccessor extends PropertyReference1Impl {
    public static final AudioTrackDurationAccessor INSTANCE = new AudioTrackDurationAccessor();

    @Override
    public final Object get(Object stickerDurationEditModel) {
        // Casts the receiver and boxes the int result, so any other receiver type throws
        // ClassCastException.
        return Integer.valueOf(((StickerDurationEditModel) stickerDurationEditModel).getAudioTrackDuration());
    }

    public AudioTrackDurationAccessor() {
        super(StickerDurationEditModel.class, "audioTrackDuration", "getAudioTrackDuration()I", 0);
    }
}
