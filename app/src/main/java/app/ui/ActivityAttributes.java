package app.ui;

public final class ActivityAttributes {
    /**
     * Mutable, and feeds equals and hashCode. Every constructor sets it from its mask, and changing it
     * while used as a hash key loses the entry.
     */
    public int configChanges = -1;

    // Stores its argument in configChanges.
    public ActivityAttributes(int mask) {
        this.configChanges = mask;
    }

    public ActivityAttributes() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivityAttributes)) return false;
        ActivityAttributes o = (ActivityAttributes) other;
        if (this.configChanges != o.configChanges) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.configChanges;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ActivityAttributes(");
        sb.append("configChanges=");
        sb.append(this.configChanges);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
