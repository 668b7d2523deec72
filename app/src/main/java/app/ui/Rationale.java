/*
 * RationaleKind that carries an isCover flag, unlike the two singleton kinds. Two instances with
 * the same flag are equal and hash the same.
 */
package app.ui;

public final class Rationale extends RationaleKind {
    public final boolean isCover;

    public Rationale(boolean isCover) {
        this.isCover = isCover;
    }

    /**
     * With no argument, isCover is false.
     */
    public Rationale() {
        this(false);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("Rationale(isCover=").append(isCover);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final int hashCode() {
        // The hash depends only on isCover, so at most two distinct hash values can occur.
        return HashUtils.hashBoolean(isCover);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rationale)) {
            return false;
        }
        Rationale that = (Rationale) other;
        return isCover == that.isCover;
    }
}
