/*
 * Final event subtype holding an integer result code and a tip type, compared by value over both
 * fields.
 */
package app.ui;

public final class DraftUpgradeComplete extends DraftUpgradeEvent {
    public final int resultCode;
    public final TipType tipType;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DraftUpgradeComplete) {
                DraftUpgradeComplete draftUpgradeComplete = (DraftUpgradeComplete) obj;
                // Both fields must match; tip types are compared by reference with !=, so distinct
                // but equivalent tip objects count as different.
                if (this.resultCode != draftUpgradeComplete.resultCode || this.tipType != draftUpgradeComplete.tipType) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // tipType must not be null, because its hashCode is called directly; the result is the
        // result-code hash times 31 plus the tip hash.
        return (Integer.hashCode(this.resultCode) * 31) + this.tipType.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("DraftUpgradeComplete(resultCode=");
        builder.append(this.resultCode);
        builder.append(", tipType=");
        builder.append(this.tipType);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    /**
     * Nothing here checks the tip type for null, so a null value only shows up later, when
     * hashCode is called.
     */
    public DraftUpgradeComplete(int i, TipType tipType2) {
        this.resultCode = i;
        this.tipType = tipType2;
    }
}
