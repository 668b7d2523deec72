/*
 * Immutable layout description holding optional maximum width and height plus five rectangular
 * regions. The bounds are boxed Integers so they may be null, while each region is a RectSpec.
 * MutableLayoutSpec carries the same fields in mutable form.
 */
package app.ui;

public final class LayoutSpec2 {
    public final RectSpec firstRegion;
    public final RectSpec fifthRegion;
    public final RectSpec fourthRegion;
    public final Integer maxHeight;
    public final Integer maxWidth;
    public final RectSpec secondRegion;
    public final RectSpec thirdRegion;

    public LayoutSpec2(Integer maxWidth, Integer maxHeight, RectSpec firstRegion, RectSpec secondRegion, RectSpec thirdRegion, RectSpec fourthRegion, RectSpec fifthRegion) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.firstRegion = firstRegion;
        this.secondRegion = secondRegion;
        this.thirdRegion = thirdRegion;
        this.fourthRegion = fourthRegion;
        this.fifthRegion = fifthRegion;
    }
}
