/*
 * Immutable width and height pair, equal only when both dimensions match.
 */
package app.ui;

public final class MynaSize {
    public final int height;
    public final int width;

    public MynaSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MynaSize)) return false;
        MynaSize mynaSize = (MynaSize) object;
        return this.width == mynaSize.width && this.height == mynaSize.height;
    }

    public final int hashCode() {
        // Width 100 and height 50 hash to 100*31 + 50 = 3150, while 50 by 100 hashes to 1650, so
        // orientation changes the hash.
        return (this.width * 31) + this.height;
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MynaSize(width=").append(this.width).append(", height=").append(this.height).append(')'));
    }
}
