/*
 * Immutable value holding four flags about which parts of a decoration display changed; equals,
 * hashCode and toString all cover the four fields in the same order.
 */
package app.ui;

public final class DecorationDisplayDiffStatus {
    public final boolean appealUIChanged;
    public final boolean displayBtnUIChanged;
    public final boolean otherUIChanged;
    public final boolean sceneryBoardChanged;

    /**
     * Two instances are equal only when all four flags match; the same reference returns true at
     * once, and any other type, null included, gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (obj instanceof DecorationDisplayDiffStatus) {
                DecorationDisplayDiffStatus decorationDisplayDiffStatus = (DecorationDisplayDiffStatus) obj;
                if (this.displayBtnUIChanged != decorationDisplayDiffStatus.displayBtnUIChanged) {
                    return false;
                }
                if (this.appealUIChanged != decorationDisplayDiffStatus.appealUIChanged) {
                    return false;
                }
                if (this.otherUIChanged != decorationDisplayDiffStatus.otherUIChanged) {
                    return false;
                }
                if (this.sceneryBoardChanged != decorationDisplayDiffStatus.sceneryBoardChanged) {
                    return false;
                }
                return z;
            }
            return false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Folds the four flag hashes with multiplier 31 in the order displayBtnUIChanged,
        // appealUIChanged, otherUIChanged, sceneryBoardChanged, so equal instances hash alike.
        return ((((ViewUtils5.hashBoolean(this.displayBtnUIChanged) * 31) + ViewUtils5.hashBoolean(this.appealUIChanged)) * 31) + ViewUtils5.hashBoolean(this.otherUIChanged)) * 31 + ViewUtils5.hashBoolean(this.sceneryBoardChanged);
    }

    @Override
    public final String toString() {
        // With only displayBtnUIChanged true this gives
        // "DecorationDisplayDiffStatus(displayBtnUIChanged=true, appealUIChanged=false,
        // otherUIChanged=false, sceneryBoardChanged=false)".
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("DecorationDisplayDiffStatus(displayBtnUIChanged=").append(this.displayBtnUIChanged).append(", appealUIChanged=").append(this.appealUIChanged).append(", otherUIChanged=").append(this.otherUIChanged).append(", sceneryBoardChanged=").append(this.sceneryBoardChanged).append(')'));
    }

    /**
     * Takes the flags in the order the other methods use, which differs from the field declaration
     * order, so positional callers must follow this signature.
     */
    public DecorationDisplayDiffStatus(boolean displayBtnUIChanged, boolean appealUIChanged, boolean otherUIChanged, boolean sceneryBoardChanged) {
        this.displayBtnUIChanged = displayBtnUIChanged;
        this.appealUIChanged = appealUIChanged;
        this.otherUIChanged = otherUIChanged;
        this.sceneryBoardChanged = sceneryBoardChanged;
    }
}
