/*
 * Immutable, serializable width and height pair with value equality and hashing. Its static
 * Companion is an empty holder.
 */
package app.ui;

import java.io.Serializable;

public final class PreviewSize2 implements Serializable {
    public static final PreviewSizeCompanion Companion = new PreviewSizeCompanion();
    public final int height;
    public final int width;

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public PreviewSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Builds a new size from width i and height i2; the receiver's own fields are not used.
     */
    public final PreviewSize2 copy(int i, int i2) {
        return new PreviewSize2(i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails the instanceof check, so equals returns false.
        if (!(obj instanceof PreviewSize2)) {
            return false;
        }
        PreviewSize2 previewSize2 = (PreviewSize2) obj;
        if (this.width != previewSize2.width) {
            return false;
        }
        return this.height == previewSize2.height;
    }

    @Override
    public final int hashCode() {
        // Example: width 3 and height 4 hash to 3*31+4 = 97; equal sizes hash alike because equals
        // compares the same two fields.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        // A 3x4 size renders as EcPhotoSearchPreviewSizeModel(width=3, height=4).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("EcPhotoSearchPreviewSizeModel(width=");
        newBuilder.append(this.width);
        newBuilder.append(", height=");
        newBuilder.append(this.height);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
