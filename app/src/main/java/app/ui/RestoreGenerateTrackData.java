/*
 * An immutable value that holds an image-uploaded flag, a progress float and an animate flag, with
 * equals, hashCode and toString based on all three.
 */
package app.ui;

public final class RestoreGenerateTrackData {
    public final boolean animate;
    public final boolean isImageUploaded;
    public final float progress;

    public RestoreGenerateTrackData() {
        // Mask 7 sets bits 1 and 2, which gives imageUploaded false, progress 0.0 and animate
        // false.
        this(false, 0.0f, 7);
    }

    public RestoreGenerateTrackData(boolean isImageUploaded, float progress, boolean animate) {
        this.isImageUploaded = isImageUploaded;
        this.progress = progress;
        this.animate = animate;
    }

    /**
     * Bit 1 replaces imageUploaded with false and bit 2 replaces progressVal with 0.0. Animate is
     * false whatever the mask is. For example, mask 2 with (true, 0.5f) gives (true, 0.0, false).
     */
    public RestoreGenerateTrackData(boolean imageUploaded, float progressVal, int mask) {
        this((mask & 1) != 0 ? false : imageUploaded, (mask & 2) != 0 ? 0.0f : progressVal, false);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("RestoreGenerateTrackData(isImageUploaded=").append(this.isImageUploaded).append(", progress=").append(this.progress).append(", animate=").append(this.animate).append(')');
        return StringBuilderUtils.release(builder);
    }

    @Override
    public final int hashCode() {
        int hash = ViewUtils2.hashBoolean(this.isImageUploaded);
        // floatToIntBits matches Float.compare in equals: NaN equals NaN, and 0.0 and -0.0 hash
        // and compare as different.
        int result = (hash * 31) + Float.floatToIntBits(this.progress);
        return (result * 31) + ViewUtils2.hashBoolean(this.animate);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestoreGenerateTrackData)) {
            return false;
        }
        RestoreGenerateTrackData otherData = (RestoreGenerateTrackData) other;
        if (this.isImageUploaded != otherData.isImageUploaded) {
            return false;
        }
        if (Float.compare(this.progress, otherData.progress) != 0) {
            return false;
        }
        return this.animate == otherData.animate;
    }
}
