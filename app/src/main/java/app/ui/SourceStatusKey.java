/*
 * Immutable key of three ints, source, subSource and status. It defines equality and hashing over
 * all three fields, so it can identify an entry in hashed collections or be carried inside events.
 */
package app.ui;

public final class SourceStatusKey {
    public final int source;
    public final int subSource;
    public final int status;

    public SourceStatusKey(int source, int subSource, int status) {
        this.source = source;
        this.subSource = subSource;
        this.status = status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SourceStatusKey)) {
            return false;
        }
        SourceStatusKey other = (SourceStatusKey) o;
        if (source != other.source) {
            return false;
        }
        if (subSource != other.subSource) {
            return false;
        }
        return status == other.status;
    }

    @Override
    public final int hashCode() {
        // This uses the usual multiplier of 31. For source 1, subSource 2 and status 3 it gives
        // (1*31+2)*31+3 = 1026. Int overflow just wraps, which keeps the hash consistent with
        // equals.
        return (source * 31 + subSource) * 31 + status;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("source ").append(source)
                .append(", subSource ").append(subSource)
                .append(", status ").append(status));
    }
}
