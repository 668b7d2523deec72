/*
 * Immutable pair of flags, whether audio changed and whether the edit goes on to publish, with
 * value equality so two instances with equal flags compare and hash alike.
 */
package app.ui;

public final class NormalEditData {
    public final boolean hasChangedAudio;
    public final boolean isGoPublish;

    public NormalEditData(boolean hasChangedAudio, boolean isGoPublish) {
        this.hasChangedAudio = hasChangedAudio;
        this.isGoPublish = isGoPublish;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NormalEditData)) {
                return false;
            }
            if (this.hasChangedAudio != ((NormalEditData) obj).hasChangedAudio) {
                return false;
            }
            if (this.isGoPublish != ((NormalEditData) obj).isGoPublish) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two flag hashes as h(hasChangedAudio) * 31 + h(isGoPublish), matching
        // equals, which compares both flags.
        return (HashUtils.hashBoolean(this.hasChangedAudio) * 31) + HashUtils.hashBoolean(this.isGoPublish);
    }

    @Override
    public final String toString() {
        // Gives text such as NormalEditData(hasChangedAudio=true, isGoPublish=false), built in a
        // builder taken from StringBuilderPool.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("NormalEditData(hasChangedAudio=")
                .append(this.hasChangedAudio).append(", isGoPublish=").append(this.isGoPublish).append(')'));
    }
}
