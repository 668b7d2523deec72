/*
 * Immutable pair of linkedNum and battleStart whose equality, hash and text all use both fields,
 * so two instances holding the same values compare equal and hash alike.
 */
package app.ui;

public final class AdjustTitleViewTopData {
    public final boolean battleStart;
    public final int linkedNum;

    public AdjustTitleViewTopData(int linkedNum, boolean battleStart) {
        this.linkedNum = linkedNum;
        this.battleStart = battleStart;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdjustTitleViewTopData)) {
            return false;
        }
        AdjustTitleViewTopData adjustTitleViewTopData = (AdjustTitleViewTopData) obj;
        if (this.linkedNum != adjustTitleViewTopData.linkedNum || this.battleStart != adjustTitleViewTopData.battleStart) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines linkedNum times 31 with ViewUtils5's hash of the flag; for example, linkedNum 2
        // contributes 62 before the flag's hash is added, and int overflow wraps silently.
        return this.linkedNum * 31 + ViewUtils5.hashBoolean(this.battleStart);
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("AdjustTitleViewTopData(linkedNum=");
        newBuilder.append(this.linkedNum);
        newBuilder.append(", battleStart=");
        newBuilder.append(this.battleStart);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
