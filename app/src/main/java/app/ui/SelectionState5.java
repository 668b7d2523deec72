/*
 * SelectionMarker variant that records whether the selection was modified and whether it came from
 * a child. Equality and hashing use both flags, and it prints as Selected(...).
 */
package app.ui;

public final class SelectionState5 implements SelectionMarker {
    public final boolean modified;
    public final boolean fromChild;

    public SelectionState5(boolean modified, boolean fromChild) {
        super();
        this.modified = modified;
        this.fromChild = fromChild;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectionState5)) return false;
        final SelectionState5 __other = (SelectionState5) other;
        if (this.modified != __other.modified) return false;
        if (this.fromChild != __other.fromChild) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplying the first flag's hash by 31 weights modified separately from fromChild,
        // which matches the field-by-field comparison in equals.
        return ViewUtils5.hashBoolean(modified) * 31 + ViewUtils5.hashBoolean(fromChild);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Selected(modified=");
        sb.append(modified);
        sb.append(", fromChild=");
        sb.append(fromChild);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
