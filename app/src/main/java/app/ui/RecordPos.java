/*
 * Immutable position value compared by pos and offset; the only constructor sets offset to 0, so
 * instances built here differ only by pos.
 */
package app.ui;

public final class RecordPos {
    public final int offset;

    public final int pos;

    public RecordPos(int i) {
        this.pos = i;
        this.offset = 0;
    }

    @Override
    public final int hashCode() {
        // Example: pos 4 with offset 0 hashes to 4*31+0 = 124; both fields feed the hash, so equal
        // objects always hash alike.
        return (this.pos * 31) + this.offset;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RecordPos)) {
            return false;
        }
        RecordPos recordPos = (RecordPos) object;
        if (this.pos != recordPos.pos) {
            return false;
        }
        if (this.offset != recordPos.offset) {
            return false;
        }
        return true;
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RecordPos(pos=");
        sb.append(this.pos);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(')');
        return sb.toString();
    }
}
