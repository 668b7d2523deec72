package app.ui;

/**
 * Immutable chip content style holding one width in dp, which defaults to 120; equality, hashing
 * and toString depend only on that width.
 */
public final class FixedWidth implements ChipContentStyle {
    public final int widthDp;

    public FixedWidth() {
        this(120);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedWidth)) {
            return false;
        }
        return this.widthDp == ((FixedWidth) obj).widthDp;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the width itself, so FixedWidth(120) hashes to 120, which keeps it
        // consistent with equals.
        return this.widthDp;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text such as FixedWidth(widthDp=120).
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("FixedWidth(widthDp=");
        sb.append(this.widthDp);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }

    public FixedWidth(int i) {
        this.widthDp = i;
    }
}
