/*
 * Holds an immutable pair of a version number and a compressed flag with value equality. Two
 * instances are equal exactly when both fields match, and hashCode mixes those same two fields, so
 * equal instances always hash alike.
 */
package app.ui;

public final class ChannelVersionInfo {
    public final long version;
    public final boolean compressed;

    public ChannelVersionInfo(long version, boolean compressed) {
        this.version = version;
        this.compressed = compressed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelVersionInfo)) {
            return false;
        }
        ChannelVersionInfo that = (ChannelVersionInfo) other;
        if (this.version != that.version) {
            return false;
        }
        if (this.compressed != that.compressed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is h(version) * 31 + h(compressed), so the version is weighted apart from the
        // flag; int overflow simply wraps, which does no harm to hashing.
        int versionHash = ViewUtils5.hashLong(this.version);
        return (versionHash * 31) + ViewUtils5.hashBoolean(this.compressed);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // Produces text in the form ChannelVersionInfo(version=7, compressed=true).
        builder.append("ChannelVersionInfo(version=").append(this.version);
        builder.append(", compressed=").append(this.compressed);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
