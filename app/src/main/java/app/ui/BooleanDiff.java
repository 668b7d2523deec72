/*
 * Immutable value holding one boolean flag; equality, hash and text all come from that flag alone,
 * so two instances with the same flag act as the same key or payload.
 */
package app.ui;

public final class BooleanDiff {
    public final boolean content;

    public BooleanDiff(boolean content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BooleanDiff)) return false;
        BooleanDiff other = (BooleanDiff) object;
        return this.content == other.content;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.content);
    }

    @Override
    public final String toString() {
        // Prints as DiffPayload(content=true) or DiffPayload(content=false).
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("DiffPayload(content=").append(this.content)
                .append(')'));
    }
}
