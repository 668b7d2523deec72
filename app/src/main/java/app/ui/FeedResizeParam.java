/*
 * Immutable value holding a video's width and height together with its container's width and
 * height. Instances with the same four numbers are equal and hash alike, and they print in a fixed
 * "FeedResizeParam(...)" form.
 */
package app.ui;

// Feed video resize parameters
public final class FeedResizeParam {
    public final int videoWidth;
    public final int videoHeight;
    public final int containerWidth;
    public final int containerHeight;

    public FeedResizeParam(int videoWidth, int videoHeight, int containerWidth, int containerHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch; any object
     * that is not a FeedResizeParam, null included, is unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FeedResizeParam)) {
            return false;
        } else {
            FeedResizeParam other = (FeedResizeParam) obj;
            if (videoWidth != other.videoWidth) {
                return false;
            } else if (videoHeight != other.videoHeight) {
                return false;
            } else if (containerWidth != other.containerWidth) {
                return false;
            } else {
                return containerHeight == other.containerHeight;
            }
        }
    }

    /**
     * Integer.valueOf(x).hashCode() is x itself, so this folds the fields with multiplier 31: (1,
     * 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810, and large sizes wrap silently in int.
     */
    public final int hashCode() {
        return (((((Integer.valueOf(videoWidth).hashCode() * 31) + Integer.valueOf(videoHeight).hashCode()) * 31) + Integer.valueOf(containerWidth).hashCode()) * 31) + Integer.valueOf(containerHeight).hashCode();
    }

    /**
     * The builder comes from StringBuilderPool, and the result is whatever release returns for it.
     */
    public final String toString() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("FeedResizeParam(videoWidth=");
        sb.append(videoWidth);
        sb.append(", videoHeight=");
        sb.append(videoHeight);
        sb.append(", containerWidth=");
        sb.append(containerWidth);
        sb.append(", containerHeight=");
        sb.append(containerHeight);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
