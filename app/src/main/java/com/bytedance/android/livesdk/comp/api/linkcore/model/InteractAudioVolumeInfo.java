package com.bytedance.android.livesdk.comp.api.linkcore.model;

/** One linked user's audio in a volume report: the user's link id, whether they talk, the volume. */
public final class InteractAudioVolumeInfo {
    private final String linkMicId;
    private final boolean isTalk;
    private final int volume;

    public InteractAudioVolumeInfo(String linkMicId, boolean isTalk, int volume) {
        this.linkMicId = linkMicId;
        this.isTalk = isTalk;
        this.volume = volume;
    }

    public String getLinkMicId() {
        return linkMicId;
    }

    public boolean isTalk() {
        return isTalk;
    }

    public int getVolume() {
        return volume;
    }
}
