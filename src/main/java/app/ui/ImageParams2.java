/*
 * Immutable, Serializable value type for image dimension and size limits. It has Kotlin data-class
 * style members: getters, copy, field-by-field equals, a matching hashCode and toString. The
 * fields are public final, so reading a field directly gives the same value as its getter.
 */
package app.ui;

import java.io.Serializable;

/**
 * 图片参数（最小宽高、最大宽高、最大大小），DEFAULT: 各边 4096, maxSize=20480000
 */
public final class ImageParams2 implements Serializable {
    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final int maxHeight;
    public final int maxSize;
    public static final ImageParamsCompanion Companion = new ImageParamsCompanion();
    public static final ImageParams2 DEFAULT = new ImageParams2(4096, 4096, 4096, 4096, 20480000);

    public ImageParams2(int minWidth, int minHeight, int maxWidth, int maxHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxSize = maxSize;
    }

    public final int getMinWidth() {
        return minWidth;
    }

    public final int getMinHeight() {
        return minHeight;
    }

    public final int getMaxWidth() {
        return maxWidth;
    }

    public final int getMaxHeight() {
        return maxHeight;
    }

    public final int getMaxSize() {
        return maxSize;
    }

    /**
     * Every field must be passed explicitly; the result is a new instance and this one is left
     * unchanged.
     */
    public final ImageParams2 copy(int minWidth, int minHeight, int maxWidth, int maxHeight, int maxSize) {
        return new ImageParams2(minWidth, minHeight, maxWidth, maxHeight, maxSize);
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuit first. The instanceof check then also rejects null and subclasses
        // of other types.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageParams2)) {
            return false;
        }
        ImageParams2 params = (ImageParams2) other;
        if (minWidth != params.minWidth) {
            return false;
        }
        if (minHeight != params.minHeight) {
            return false;
        }
        if (maxWidth != params.maxWidth) {
            return false;
        }
        if (maxHeight != params.maxHeight) {
            return false;
        }
        // All five ints must be equal, which keeps equals consistent with hashCode below.
        return maxSize == params.maxSize;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in field order: (1,2,3,4,5) gives ((((1*31+2)*31+3)*31+4)*31+5) =
        // 986115. Large values wrap silently in int arithmetic.
        return (((((((minWidth * 31) + minHeight) * 31) + maxWidth) * 31) + maxHeight) * 31) + maxSize;
    }

    @Override
    public String toString() {
        // The text uses the label ImageParams, so DEFAULT prints "ImageParams(minWidth=4096,
        // minHeight=4096, maxWidth=4096, maxHeight=4096, maxSize=20480000)".
        StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("ImageParams(minWidth=").append(minWidth).append(", minHeight=");
        newBuilder.append(minHeight);
        newBuilder.append(", maxWidth=");
        newBuilder.append(maxWidth);
        newBuilder.append(", maxHeight=");
        newBuilder.append(maxHeight);
        newBuilder.append(", maxSize=");
        newBuilder.append(maxSize);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
