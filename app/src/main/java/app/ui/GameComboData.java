/*
 * Immutable pair of a combo count and a version number with field-wise equality. Two records with
 * the same count but different versions are not equal.
 */
package app.ui;

public final class GameComboData {
    public final long comboCount;
    public final long version;

    public GameComboData(long comboCount, long version) {
        this.comboCount = comboCount;
        this.version = version;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameComboData)) {
            return false;
        }
        GameComboData gameComboData = (GameComboData) obj;
        if (!(this.comboCount == gameComboData.comboCount)) {
            return false;
        }
        return this.version == gameComboData.version;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The terms are written version-first, but the sum is 31*hashLong(comboCount) +
        // hashLong(version), the same layout as the other two-field hashes here. Reordering the
        // addition does not change the result.
        return ViewUtils5.hashLong(this.version) + (ViewUtils5.hashLong(this.comboCount) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("GameComboData(");
        newBuilder.append("comboCount=");
        newBuilder.append(this.comboCount);
        newBuilder.append(", version=");
        newBuilder.append(this.version);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
