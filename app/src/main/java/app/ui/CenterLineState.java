/*
 * Immutable pair of flags, one per axis, saying whether a sticker is held at center. LineSnapper
 * replaces it instead of changing it, using copy$default to set one flag and keep the other.
 * equals, hashCode and toString all depend on the two flags alone.
 */
package app.ui;

// Tracks whether the sticker is centered horizontally/vertically
public final class CenterLineState {
    
    public final boolean isHorizontallyCentered;
    public final boolean isVerticallyCentered;

    public CenterLineState(boolean isHorizontallyCentered, boolean isVerticallyCentered) {
        this.isHorizontallyCentered = isHorizontallyCentered;
        this.isVerticallyCentered = isVerticallyCentered;
    }

    public CenterLineState() {
        // The form with no arguments starts with neither axis centered.
        this(false, false);
    }

    // A set bit in mask keeps the current value: 1 for horizontal, 2 for vertical
    public static CenterLineState copy$default(CenterLineState instance, boolean isHorizontallyCentered, boolean isVerticallyCentered, int mask) {
        if ((mask & 1) != 0) {
            isHorizontallyCentered = instance.isHorizontallyCentered;
        }
        if ((mask & 2) != 0) {
            isVerticallyCentered = instance.isVerticallyCentered;
        }
        // Example: copy$default(s, true, false, 2) with s = (false, true) keeps the vertical true
        // and yields (true, true).
        return new CenterLineState(isHorizontallyCentered, isVerticallyCentered);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CenterLineState)) {
            return false;
        } else {
            CenterLineState otherState = (CenterLineState) other;
            // Two states are equal only when both flags match.
            if (isHorizontallyCentered != otherState.isHorizontallyCentered) {
                return false;
            } else {
                return isVerticallyCentered == otherState.isVerticallyCentered;
            }
        }
    }

    @Override
    public int hashCode() {
        return ViewUtils.hashBoolean(isHorizontallyCentered) * 31 + ViewUtils.hashBoolean(isVerticallyCentered);
    }

    @Override
    public String toString() {
        // For (true, false) this gives "CenterLineState(isHorizontallyCentered=true,
        // isVerticallyCentered=false)", and release returns the built String.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("CenterLineState(isHorizontallyCentered=").append(isHorizontallyCentered)
                .append(", isVerticallyCentered=").append(isVerticallyCentered).append(')'));
    }
}
