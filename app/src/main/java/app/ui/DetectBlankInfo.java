/*
 * Holds two mutable flags: whether a placeholder has been set and whether loading has completed.
 * Both start false, and equality, hashing and the printed text depend on these two flags alone.
 */
package app.ui;

public final class DetectBlankInfo {
    public boolean hasSetPlaceholder = false;
    public boolean loadCompleted = false;

    public DetectBlankInfo() {
        this(0);
    }

    public DetectBlankInfo(int flags) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DetectBlankInfo)) return false;
        DetectBlankInfo o = (DetectBlankInfo) other;
        // Equality compares only the two flags, so two freshly built instances are equal.
        if (hasSetPlaceholder != o.hasSetPlaceholder) return false;
        return loadCompleted == o.loadCompleted;
    }

    @Override
    public int hashCode() {
        int result = ViewUtils5.hashBoolean(hasSetPlaceholder);
        // The second flag is mixed in with the multiply-by-31 step, and hashCode reads the same
        // two fields as equals, so the two stay consistent.
        result = 31 * result + ViewUtils5.hashBoolean(loadCompleted);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // With only the placeholder flag set, the text reads
        // DetectBlankInfo(hasSetPlaceholder=true, loadCompleted=false).
        sb.append("DetectBlankInfo(hasSetPlaceholder=")
            .append(hasSetPlaceholder)
            .append(", loadCompleted=")
            .append(loadCompleted)
            .append(')');
        return StringBuilderUtils.build(sb);
    }
}
