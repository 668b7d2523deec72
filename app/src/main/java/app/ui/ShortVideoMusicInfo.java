/*
 * Immutable value that pairs a music track id with the voice and music volume levels for a short
 * video, with value equality, hashing and a readable string form. needChangeVolume is always true,
 * so it never tells two instances apart. LiveReplayEditCallback reads it together with a positive
 * musicId before it copies the two volumes into an edit config.
 */
package app.ui;

public final class ShortVideoMusicInfo {
    public final boolean needChangeVolume = true;
    public final long musicId;
    public final float voiceVolume;
    public final float musicVolume;

    public ShortVideoMusicInfo(float voiceVolume, float musicVolume, long musicId) {
        this.musicId = musicId;
        this.voiceVolume = voiceVolume;
        this.musicVolume = musicVolume;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortVideoMusicInfo)) {
            return false;
        }
        ShortVideoMusicInfo shortVideoMusicInfo = (ShortVideoMusicInfo) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches the floatToIntBits values used in hashCode.
        if (this.needChangeVolume != shortVideoMusicInfo.needChangeVolume || this.musicId != shortVideoMusicInfo.musicId || Float.compare(this.voiceVolume, shortVideoMusicInfo.voiceVolume) != 0 || Float.compare(this.musicVolume, shortVideoMusicInfo.musicVolume) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with the usual multiplier of 31, in the same order equals checks
        // them, so equal instances always hash equally.
        return (((((ViewUtils5.hashBoolean(this.needChangeVolume) * 31) + ViewUtils5.hashLong(this.musicId)) * 31) + Float.floatToIntBits(this.voiceVolume)) * 31) + Float.floatToIntBits(this.musicVolume);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ShortVideoMusicInfo(needChangeVolume=");
        newBuilder.append(this.needChangeVolume);
        newBuilder.append(", musicId=");
        newBuilder.append(this.musicId);
        newBuilder.append(", voiceVolume=");
        newBuilder.append(this.voiceVolume);
        newBuilder.append(", musicVolume=");
        newBuilder.append(this.musicVolume);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
