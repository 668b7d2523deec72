package app.ui;

/**
 * The constructor takes the corners in the order topLeft, topRight, bottomLeft, bottomRight.
 */
public final class MaskRegionSet {
    public final MaskRegion bottomLeft;
    public final MaskRegion bottomRight;
    public final MaskRegion topLeft;
    public final MaskRegion topRight;

    /**
     * This argument order differs from the field declaration order.
     */
    public MaskRegionSet(MaskRegion maskRegion, MaskRegion maskRegion2, MaskRegion maskRegion3, MaskRegion maskRegion4) {
        this.topLeft = maskRegion;
        this.topRight = maskRegion2;
        this.bottomLeft = maskRegion3;
        this.bottomRight = maskRegion4;
    }
}
