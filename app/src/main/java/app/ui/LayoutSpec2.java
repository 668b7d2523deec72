package app.ui;

public final class LayoutSpec2 {
    public final RectSpec firstRegion;
    public final RectSpec fifthRegion;
    public final RectSpec fourthRegion;
    public final Integer maxHeight;
    public final Integer maxWidth;
    public final RectSpec secondRegion;
    public final RectSpec thirdRegion;

    /**
     * Argument order is maxWidth, maxHeight, then first to fifth region; the boxed bounds may be
     * null.
     */
    public LayoutSpec2(Integer num, Integer num2, RectSpec rectSpec, RectSpec rectSpec2, RectSpec rectSpec3, RectSpec rectSpec4, RectSpec rectSpec5) {
        this.maxWidth = num;
        this.maxHeight = num2;
        this.firstRegion = rectSpec;
        this.secondRegion = rectSpec2;
        this.thirdRegion = rectSpec3;
        this.fourthRegion = rectSpec4;
        this.fifthRegion = rectSpec5;
    }
}
