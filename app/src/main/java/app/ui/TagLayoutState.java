/*
 * Holds a fixed spacing in pixels and a mutable hasPrevious flag, with value equality over both.
 * The default spacing is 2 dp converted to pixels and rounded.
 */
package app.ui;

import kotlin.math.MathKt;

public final class TagLayoutState {
    /**
     * Mutable and part of equals and hashCode, so changing it on an instance kept in a hash-based
     * collection leaves that instance filed under its old hash.
     */
    public boolean hasPrevious;
    public final int spacing;

    public TagLayoutState() {
        this(MathKt.roundToInt(DpConverter2.dpToPx(Integer.valueOf(2))), false);
    }

    public TagLayoutState(int spacing, boolean hasPrevious) {
        this.spacing = spacing;
        this.hasPrevious = hasPrevious;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagLayoutState)) {
            return false;
        }
        TagLayoutState tagLayoutState = (TagLayoutState) obj;
        if (this.spacing != tagLayoutState.spacing || this.hasPrevious != tagLayoutState.hasPrevious) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: spacing 5 gives 155 plus the hashed flag.
        return (this.spacing * 31) + ViewUtils5.hashBoolean(this.hasPrevious);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("TagLayoutState(spacing=");
        sb.append(this.spacing);
        sb.append(", hasPrevious=");
        sb.append(this.hasPrevious);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
