/*
 * Immutable group of four MaskRegion values, one per corner; the constructor takes them top-left,
 * top-right, bottom-left, bottom-right, so argument order matters.
 */
package app.ui;

public final class MaskRegionSet {
    public final MaskRegion bottomLeft;
    public final MaskRegion bottomRight;
    public final MaskRegion topLeft;
    public final MaskRegion topRight;

    public MaskRegionSet(MaskRegion topLeft, MaskRegion topRight, MaskRegion bottomLeft, MaskRegion bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
