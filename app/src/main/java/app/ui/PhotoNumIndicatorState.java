/*
 * Immutable layout state for the photo number indicator. The constructor stores six input ints as
 * given and derives marginTop from them through dp-to-pixel conversion. copy builds a new
 * instance, taking each input either from an existing state or from its arguments according to a
 * bitmask, and marginTop is recomputed by the constructor. equals, hashCode and toString cover the
 * six inputs but not marginTop.
 */
package app.ui;

import kotlin.math.MathKt;

public final class PhotoNumIndicatorState implements ViewState {

    public final int autoScrollIconBottomOffset;
    public final int currentIndex;
    public final int initTopMargin;
    public final int marginRight;
    public final int marginTop;
    public final int outMarginTop;
    public final int photoCellContainerViewTopOffset;

    public PhotoNumIndicatorState(int initTopMargin, int autoScrollIconBottomOffset, int photoCellContainerViewTopOffset, int currentIndex, int outMarginTop, int marginRight) {
        this.initTopMargin = initTopMargin;
        this.autoScrollIconBottomOffset = autoScrollIconBottomOffset;
        this.photoCellContainerViewTopOffset = photoCellContainerViewTopOffset;
        this.currentIndex = currentIndex;
        this.outMarginTop = outMarginTop;
        this.marginRight = marginRight;
        // Offset from the container's top to the bottom of the auto-scroll icon. For example, an
        // icon bottom of 300 and a container top of 100 give 200. It is used only in the icon
        // branch.
        int iconOffset = autoScrollIconBottomOffset - photoCellContainerViewTopOffset;
        Integer defaultMargin = 56;
        int margin = initTopMargin;
        // The outer margin wins (at least 56dp), then the auto-scroll icon position, then the initial margin (56dp if unset).
        if (outMarginTop > 0) {
            // Clamps the outer margin to at least 56dp. If 56dp converts to 147px, an outMarginTop
            // of 100 becomes 147, while an outMarginTop of 200 is kept.
            margin = MathKt.roundToInt(DpConverter2.toPx(defaultMargin));
            if (outMarginTop >= margin) {
                margin = outMarginTop;
            }
        } else if (autoScrollIconBottomOffset > 0) {
            // Reached only when outMarginTop is zero or negative. Places the indicator 20dp below
            // the icon: with 20dp at 53px and an iconOffset of 200, marginTop becomes 253.
            margin = MathKt.roundToInt(DpConverter2.toPx((Integer) 20)) + iconOffset;
        } else if (initTopMargin <= 0) {
            // No positive outer margin, no positive icon offset and no positive initial margin, so
            // the 56dp default is used. A positive initTopMargin, assigned above, stays as is.
            margin = MathKt.roundToInt(DpConverter2.toPx(defaultMargin));
        }

        this.marginTop = margin;
    }

    /**
     * Bits 1, 2, 4, 8, 0x10 and 0x20 map to the six inputs in constructor order. For example, mask
     * 0x37 keeps everything from state except currentIndex, which is taken from the argument.
     */
    public static PhotoNumIndicatorState copy(PhotoNumIndicatorState state, int initTopMargin, int autoScrollIconBottomOffset, int photoCellContainerViewTopOffset, int currentIndex, int outMarginTop, int marginRight, int mask) {
        // Each set bit in mask keeps the corresponding value of the given state.
        int newInitTopMargin = (mask & 1) != 0 ? state.initTopMargin : initTopMargin;
        int newAutoScrollIconBottomOffset = (mask & 2) != 0 ? state.autoScrollIconBottomOffset : autoScrollIconBottomOffset;
        int newPhotoCellContainerViewTopOffset = (mask & 4) != 0 ? state.photoCellContainerViewTopOffset : photoCellContainerViewTopOffset;
        int newCurrentIndex = (mask & 8) != 0 ? state.currentIndex : currentIndex;
        int newOutMarginTop = (mask & 0x10) != 0 ? state.outMarginTop : outMarginTop;
        int newMarginRight = (mask & 0x20) != 0 ? state.marginRight : marginRight;
        return new PhotoNumIndicatorState(newInitTopMargin, newAutoScrollIconBottomOffset, newPhotoCellContainerViewTopOffset, newCurrentIndex, newOutMarginTop, newMarginRight);
    }

    @Override
    public final boolean equals(Object o) {
        // Compares the six stored inputs one by one. marginTop is not checked.
        if (this == o) {
            return true;
        } else if (!(o instanceof PhotoNumIndicatorState)) {
            return false;
        } else {
            PhotoNumIndicatorState other = (PhotoNumIndicatorState) o;
            if (this.initTopMargin != other.initTopMargin) {
                return false;
            } else if (this.autoScrollIconBottomOffset != other.autoScrollIconBottomOffset) {
                return false;
            } else if (this.photoCellContainerViewTopOffset != other.photoCellContainerViewTopOffset) {
                return false;
            } else if (this.currentIndex != other.currentIndex) {
                return false;
            } else if (this.outMarginTop != other.outMarginTop) {
                return false;
            } else {
                return this.marginRight == other.marginRight;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same six fields as equals with the multiplier 31, so states that are equal
        // produce equal hashes.
        return ((((Integer.hashCode(this.initTopMargin) * 31 + Integer.hashCode(this.autoScrollIconBottomOffset)) * 31 + Integer.hashCode(this.photoCellContainerViewTopOffset)) * 31 + Integer.hashCode(this.currentIndex)) * 31 + Integer.hashCode(this.outMarginTop)) * 31 + Integer.hashCode(this.marginRight);
    }

    @Override
    public final String toString() {
        // Prints the six inputs in constructor order inside PhotoNumIndicatorState(...). marginTop
        // is left out.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("PhotoNumIndicatorState(initTopMargin=");
        builder.append(this.initTopMargin);
        builder.append(", autoScrollIconBottomOffset=");
        builder.append(this.autoScrollIconBottomOffset);
        builder.append(", photoCellContainerViewTopOffset=");
        builder.append(this.photoCellContainerViewTopOffset);
        builder.append(", currentIndex=");
        builder.append(this.currentIndex);
        builder.append(", outMarginTop=");
        builder.append(this.outMarginTop);
        builder.append(", marginRight=");
        builder.append(this.marginRight);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
