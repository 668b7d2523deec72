/*
 * Mutable counterpart of LayoutSpec2 with the same bounds and five regions.
 */
package app.ui;

public final class MutableLayoutSpec {
    public RectSpec fifthRegion;
    public RectSpec firstRegion;
    public RectSpec fourthRegion;
    public Integer maxHeight;
    public Integer maxWidth;
    public RectSpec secondRegion;
    public RectSpec thirdRegion;
}
