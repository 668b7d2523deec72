/*
 * Immutable width and height pair with value-based equality;
 * LayoutStreamPlayer.getPlayerResolution builds one from the player's current int resolution,
 * widened to long.
 */
package app.ui;

public final class StreamPlayerResolution {
    public final long width;
    public final long height;

    public StreamPlayerResolution(long width, long height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("LinkMicLayoutStreamPlayerResolution(width=").append(this.width).append(", height=").append(this.height).append(')');
        return StringBuilderUtils.build(stringBuilder);
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31*hash(width)+hash(height), so equal objects get equal hashes.
        // Swapped dimensions such as 640x360 and 360x640 are combined in a different order.
        return ViewUtils5.hashLong(this.width) * 31 + ViewUtils5.hashLong(this.height);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact-class check: any non-StreamPlayerResolution, including null, is unequal. Two
        // objects are equal only when both width and height match.
        if (!(other instanceof StreamPlayerResolution)) {
            return false;
        }
        StreamPlayerResolution streamPlayerResolution = (StreamPlayerResolution)other;
        if (this.width != streamPlayerResolution.width) {
            return false;
        }
        return this.height == streamPlayerResolution.height;
    }
}
