package app.ui;

public final class OffsetPlacement implements ComposeDefaults {
    public final PointerDensityScope density;

    public OffsetPlacement(PointerDensityScope density) {
        this.density = density;
    }

    /**
     * Child size and direction are ignored. x is the parent width minus roundToPx(9), and y is
     * -roundToPx(6).
     */
    @Override // app.ui.ComposeDefaults
    public final long placeAt(long childSize, long parentSize, LayoutDirection layoutDirection) {
        // packs x into the high and y into the low 32 bits
        return (long) ((int) (parentSize >> 32) - this.density.roundToPx(9)) << 32 | -this.density.roundToPx(6) & 0xffffffffL;
    }
}
