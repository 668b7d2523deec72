/*
 * Immutable value holding one int imageCount that drives equality, hash and text form.
 */
package app.ui;

public final class TabItem3 {
    public final int imageCount;

    public TabItem3(int imageCount) {
        this.imageCount = imageCount;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TabItem3)) return false;
        TabItem3 other = (TabItem3) object;
        if (imageCount != other.imageCount) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The count doubles as the hash, so equal items share it and different counts never
        // collide.
        return imageCount;
    }

    @Override
    public final String toString() {
        // Printed as TabItem(imageCount=N), without the 3.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TabItem(imageCount=").append(imageCount).append(')'));
    }
}
