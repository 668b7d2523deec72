/*
 * Immutable pair of a new boolean state and a new long count, compared field by field and printed
 * as DiggUpdate(newIsDigged=..., newDiggCount=...).
 */
package app.ui;

public final class DiggUpdate {
    public final long newDiggCount;
    public final boolean newIsDigged;

    /**
     * The boolean comes first and the count second, the reverse of the field declaration order.
     */
    public DiggUpdate(boolean newIsDigged, long newDiggCount) {
        this.newIsDigged = newIsDigged;
        this.newDiggCount = newDiggCount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiggUpdate)) {
            return false;
        }
        DiggUpdate that = (DiggUpdate) other;
        return this.newIsDigged == that.newIsDigged && this.newDiggCount == that.newDiggCount;
    }

    public final int hashCode() {
        // Combines the boolean hash times 31 with the count hash, covering exactly the two fields
        // equals compares.
        return (ViewUtils5.hashBoolean(this.newIsDigged) * 31) + ViewUtils5.hashLong(this.newDiggCount);
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("DiggUpdate(newIsDigged=");
        stringBuilderNewBuilder.append(this.newIsDigged);
        stringBuilderNewBuilder.append(", newDiggCount=");
        stringBuilderNewBuilder.append(this.newDiggCount);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }
}
