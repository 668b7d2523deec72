/*
 * Adapter item with no state: every GridGroupInfo equals any other, all instances share hash code
 * 0, and toString always reports zero rows and columns.
 */
package app.ui;

public final class GridGroupInfo implements AdapterItemInfo {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridGroupInfo)) {
            return false;
        }
        // Any other GridGroupInfo counts as equal because the class holds no fields to compare.
        return true;
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("GridGroupInfo(rowCount=");
        newBuilder.append(0);
        newBuilder.append(", columnCount=");
        newBuilder.append(0);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
