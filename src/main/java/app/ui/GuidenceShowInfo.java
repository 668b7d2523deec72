/*
 * Holds an immutable position and layout mode pair, with value equality, hashing and a readable
 * string form.
 */
package app.ui;

public final class GuidenceShowInfo {
    public final int pos;
    public final LayoutMode7 layoutTypes;

    public GuidenceShowInfo(int i, LayoutMode7 layoutMode) {
        this.pos = i;
        this.layoutTypes = layoutMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuidenceShowInfo)) {
            return false;
        }
        GuidenceShowInfo other = (GuidenceShowInfo) obj;
        // Equal when positions match and both layouts are null or equal.
        return this.pos == other.pos && (this.layoutTypes == null
                ? other.layoutTypes == null : this.layoutTypes.equals(other.layoutTypes));
    }

    @Override
    public int hashCode() {
        // For example, pos 2 gives 62 plus the layout hash. This requires a non-null layoutTypes,
        // unlike equals.
        return (this.pos * 31) + this.layoutTypes.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("GuidenceShowInfo(pos=").append(this.pos);
        newBuilder.append(", layoutTypes=").append(this.layoutTypes);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
