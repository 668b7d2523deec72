/*
 * Kotlin property reference to the boolean audioTrackVisible of StickerDurationEditModel, shared
 * through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AudioTrackVisibleAccessor extends PropertyReference1Impl {
    public static final AudioTrackVisibleAccessor INSTANCE = new AudioTrackVisibleAccessor();

    @Override
    public final Object get(Object obj) {
        // Casts the receiver and boxes the boolean, so any other receiver type throws
        // ClassCastException.
        return Boolean.valueOf(((StickerDurationEditModel) obj).getAudioTrackVisible());
    }

    public AudioTrackVisibleAccessor() {
        super(StickerDurationEditModel.class, "audioTrackVisible", "getAudioTrackVisible()Z", 0);
    }
}
