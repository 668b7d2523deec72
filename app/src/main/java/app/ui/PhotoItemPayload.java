/*
 * Immutable pair of change flags, selectedChange and cornerPositionChange, with field-wise equals,
 * hashCode and toString. Both flags must match for two payloads to be equal, so a true/false pair
 * differs from a false/true pair.
 */
package app.ui;

public final class PhotoItemPayload {

    public final boolean selectedChange;

    public final boolean cornerPositionChange;

    public PhotoItemPayload(boolean selectedChange, boolean cornerPositionChange) {
        this.selectedChange = selectedChange;
        this.cornerPositionChange = cornerPositionChange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoItemPayload)) {
            return false;
        }
        PhotoItemPayload other = (PhotoItemPayload) obj;
        if (this.selectedChange != other.selectedChange) {
            return false;
        }
        if (this.cornerPositionChange != other.cornerPositionChange) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The first flag's hash is multiplied by 31 before the second is added, so the two
        // positions do not contribute to the hash in the same way, in step with equals treating
        // swapped flags as different.
        return (ViewUtils5.hashBoolean(this.selectedChange) * 31) + ViewUtils5.hashBoolean(this.cornerPositionChange);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("PhotoItemPayload(selectedChange=")
                .append(this.selectedChange)
                .append(", cornerPositionChange=")
                .append(this.cornerPositionChange)
                .append(')'));
    }
}
