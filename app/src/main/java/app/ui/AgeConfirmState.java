/*
 * Immutable pair of flags, whether age confirmation is checked and whether it is highlighted, with
 * value equality so that two states holding the same flags compare and hash alike.
 */
package app.ui;

public final class AgeConfirmState {
    public final boolean isChecked;
    public final boolean isHighlight;

    public AgeConfirmState(boolean isChecked, boolean isHighlight) {
        this.isChecked = isChecked;
        this.isHighlight = isHighlight;
    }

    @Override
    public final int hashCode() {
        // Mixes the two flags with the usual factor 31, so states that equals treats as equal
        // always get equal hashes.
        return (HashUtils.hashBoolean(this.isChecked) * 31) + HashUtils.hashBoolean(this.isHighlight);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("AgeConfirmState(isChecked=");
        builder.append(this.isChecked);
        builder.append(", isHighlight=");
        builder.append(this.isHighlight);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof AgeConfirmState)) {
            return false;
        }
        AgeConfirmState other = (AgeConfirmState) obj;
        if (this.isChecked != other.isChecked) {
            return false;
        }
        return this.isHighlight == other.isHighlight;
    }

    public AgeConfirmState() {
        this(false, false);
    }
}
