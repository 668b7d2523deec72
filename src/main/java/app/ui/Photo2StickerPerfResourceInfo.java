/*
 * Immutable record of a resource's type, pixel width and height, file size and duration, used as
 * the resource argument of Photo2StickerPerfTracker's methods. Instances are built directly,
 * through the bitmask constructor that can zero the two long fields, or copied with new dimensions
 * by withSize. equals, hashCode and toString cover all five fields.
 */
package app.ui;

public final /* data */ class Photo2StickerPerfResourceInfo {
    public final long durationMs;
    public final long fileSize;
    public final int height;
    public final PerfResourceType resourceType;
    public final int width;

    public Photo2StickerPerfResourceInfo(PerfResourceType resourceType, int width, int height, long fileSize, long durationMs) {
        this.resourceType = resourceType;
        this.width = width;
        this.height = height;
        this.fileSize = fileSize;
        this.durationMs = durationMs;
    }

    // Bits 8 and 16 of defaults reset fileSize and durationMs to 0.
    public Photo2StickerPerfResourceInfo(PerfResourceType resourceType, int width, int height, long fileSize, long durationMs, int defaults) {
        // For example, defaults 24 zeroes both fileSize and durationMs, while defaults 8 keeps
        // durationMs. resourceType, width and height are always taken as given, because no other
        // bit is tested.
        this(resourceType, width, height, (defaults & 8) != 0 ? 0 : fileSize, (defaults & 16) != 0 ? 0 : durationMs);
    }

    /**
     * Returns a new instance with the given width and height and the other three fields of info;
     * info itself is left unchanged.
     */
    public static Photo2StickerPerfResourceInfo withSize(Photo2StickerPerfResourceInfo info, int width, int height) {
        return new Photo2StickerPerfResourceInfo(info.resourceType, width, height, info.fileSize, info.durationMs);
    }

    @Override
    public final String toString() {
        return StringBuilderCache.toStringAndRelease(StringBuilderCache.obtain().append("Photo2StickerPerfResourceInfo(resourceType=").append(this.resourceType).append(", width=").append(this.width).append(", height=").append(this.height).append(", fileSize=").append(this.fileSize).append(", durationMs=").append(this.durationMs).append(')'));
    }

    @Override
    public final int hashCode() {
        // Folds resourceType, width, height, fileSize and durationMs in that order with multiplier
        // 31. A null resourceType throws NullPointerException here.
        return (((((((this.resourceType.hashCode() * 31) + this.width) * 31) + this.height) * 31) + Long.hashCode(this.fileSize)) * 31) + Long.hashCode(this.durationMs);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Photo2StickerPerfResourceInfo)) {
            return false;
        }
        Photo2StickerPerfResourceInfo photo2StickerPerfResourceInfo = (Photo2StickerPerfResourceInfo) other;
        // resourceType is compared by reference; the remaining fields are compared by value.
        if (this.resourceType != photo2StickerPerfResourceInfo.resourceType) {
            return false;
        }
        if (this.width != photo2StickerPerfResourceInfo.width) {
            return false;
        }
        if (this.height != photo2StickerPerfResourceInfo.height) {
            return false;
        }
        if (this.fileSize != photo2StickerPerfResourceInfo.fileSize) {
            return false;
        }
        return this.durationMs == photo2StickerPerfResourceInfo.durationMs;
    }
}
