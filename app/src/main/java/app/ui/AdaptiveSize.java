/*
 * Immutable width-and-height pair with value equality; the no-argument constructor sets both to
 * zero, and hashCode, equals and toString read only those two fields.
 */
package app.ui;

public final class AdaptiveSize {
    public static final int DEFAULT_SIZE = 0;
    public final int height;
    public final int width;

    public AdaptiveSize() {
        this.width = 0;
        this.height = 0;
    }

    @Override
    public final int hashCode() {
        // Width is folded in before height with multiplier 31, so a 2x3 size hashes to 2*31+3 = 65
        // while 3x2 gives 96.
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("AdaptiveSize(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdaptiveSize)) {
            return false;
        }
        AdaptiveSize adaptiveSize = (AdaptiveSize) obj;
        if (this.width == adaptiveSize.width && this.height == adaptiveSize.height) {
            return true;
        }
        return false;
    }
}
