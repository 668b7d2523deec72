/*
 * Immutable wrapper around one long position value, giving it value semantics in equals and
 * hashCode.
 */
package app.ui;

public final class LinkMicLinkPos {
    public final long micPosition;

    public LinkMicLinkPos(long micPosition) {
        this.micPosition = micPosition;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkMicLinkPos)) {
            return false;
        }
        LinkMicLinkPos that = (LinkMicLinkPos) other;
        // Equality depends only on micPosition, so two wrappers of the same long are
        // interchangeable as map keys.
        return this.micPosition == that.micPosition;
    }

    public final int hashCode() {
        // The hash is just the hash of the single long, consistent with equals.
        return ViewUtils5.hashLong(this.micPosition);
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("LinkMicLinkPosData(micPosition=");
        stringBuilderNewBuilder.append(this.micPosition);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }
}
