/*
 * Immutable value pairing a width with an edge margin, with value-based equality, hashing and text
 * form.
 */
package app.ui;

public final class ContainerLayoutInfo {
    public final int width;
    public final int edgeMargin;

    public ContainerLayoutInfo(final int width, final int edgeMargin) {
        this.width = width;
        this.edgeMargin = edgeMargin;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContainerLayoutInfo)) {
            return false;
        }
        final ContainerLayoutInfo containerLayoutInfo = (ContainerLayoutInfo)other;
        return this.width == containerLayoutInfo.width && this.edgeMargin == containerLayoutInfo.edgeMargin;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields so that equal objects hash equally. For example, width 10 and
        // edgeMargin 4 give 10*31+4 = 314.
        return this.width * 31 + this.edgeMargin;
    }

    @Override
    public final String toString() {
        // For width 10 and edgeMargin 4, the appended text reads ContainerLayoutInfo(width=10,
        // edgeMargin=4).
        final StringBuilder append = StringBuilderUtils.newBuilder().append("ContainerLayoutInfo(width=").append(this.width).append(", edgeMargin=");
        append.append(this.edgeMargin);
        append.append(')');
        return StringBuilderUtils.build(append);
    }
}
