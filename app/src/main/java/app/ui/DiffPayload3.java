/*
 * Immutable payload with one background flag, compared and hashed by that flag alone.
 */
package app.ui;

public final class DiffPayload3 {
    public final boolean background;

    public DiffPayload3(boolean background) {
        this.background = background;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DiffPayload3)) return false;
        DiffPayload3 other = (DiffPayload3) object;
        if (background != other.background) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal flags give equal hashes via ViewUtils5.hashBoolean.
        return ViewUtils5.hashBoolean(background);
    }

    @Override
    public final String toString() {
        // Prints with the label DiffPayload rather than the class name DiffPayload3.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DiffPayload(background=").append(background).append(')'));
    }
}
