/*
 * Value object pairing a long uid with an isMarked flag, with field-wise equality, a hash over
 * both fields and a readable toString.
 */
package app.ui;

public final class MarkViewerData {
    public final long uid;
    public final boolean isMarked;

    public MarkViewerData(long uid, boolean isMarked) {
        this.uid = uid;
        this.isMarked = isMarked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarkViewerData)) {
            return false;
        }
        MarkViewerData markViewerData = (MarkViewerData) other;
        if (this.uid != markViewerData.uid) {
            return false;
        }
        return this.isMarked == markViewerData.isMarked;
    }

    @Override
    public int hashCode() {
        // Combines the helper hashes of both fields as 31 times the uid hash plus the flag hash,
        // using the same two fields equals compares.
        return (ViewUtils5.hashLong(this.uid) * 31) + ViewUtils5.hashBoolean(this.isMarked);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        // uid 42 with true renders as "MarkViewerData(uid=42, isMarked=true)".
        sb.append("MarkViewerData(uid=");
        sb.append(this.uid);
        sb.append(", isMarked=");
        sb.append(this.isMarked);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
