/*
 * Record of two mutable flags, one for whether a placeholder was set and one for whether loading
 * completed, both starting false. Equality, hashing and the printed text are all driven by exactly
 * those two flags.
 */
package app.ui;

public final class DetectBlankInfoAlt {
    public boolean hasSetPlaceholder = false;
    public boolean loadCompleted     = false;

    public DetectBlankInfoAlt() {
        this(0);
    }

    public DetectBlankInfoAlt(int flags) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DetectBlankInfoAlt)) return false;
        DetectBlankInfoAlt o = (DetectBlankInfoAlt) other;
        // Instances are equal when both flags match, whatever their identity, so two new instances
        // compare equal.
        if (this.hasSetPlaceholder != o.hasSetPlaceholder) return false;
        return this.loadCompleted == o.loadCompleted;
    }

    @Override
    public int hashCode() {
        int h = ViewUtils5.hashBoolean(hasSetPlaceholder);
        // The second flag is folded in with the multiply-by-31 pattern over the same fields equals
        // reads, so equal objects hash alike.
        h = h * 31 + ViewUtils5.hashBoolean(loadCompleted);
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The text is appended piece by piece, and each flag prints as true or false.
        sb.append("DetectBlankInfo(hasSetPlaceholder=");
        sb.append(hasSetPlaceholder);
        sb.append(", loadCompleted=");
        sb.append(loadCompleted);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
