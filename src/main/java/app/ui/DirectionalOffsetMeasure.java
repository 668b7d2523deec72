package app.ui;

public final class DirectionalOffsetMeasure implements NodeMeasure {
    public final LayoutResult3 layoutResult;

    public DirectionalOffsetMeasure(LayoutResult3 layoutResult) {
        this.layoutResult = layoutResult;
    }

    /**
     * Returns x in the high 32 bits and y in the low 32 bits. A null layout result gives offset 0.
     */
    @Override // app.ui.NodeMeasure
    public final long measureOffset(LayoutResult3 measureResult, long windowSize, LayoutDirection layoutDirection, long contentSize) {
        int i;
        LayoutResult3 layoutResult = this.layoutResult;
        if (layoutResult == null) {
            return 0L;
        }
        switch (layoutDirection) {
            case Ltr:
                i = layoutResult.x;
                break;
            // Under Rtl, x is measured from the right edge. For example, width 400 with content
            // 120 gives x = 280.
            case Rtl:
                // the content width sits in the high 32 bits of the packed size
                i = layoutResult.width - (int) (contentSize >> 32);
                break;
            default:
                throw new NoWhenBranchException();
        }
        // packs x into the high and y into the low 32 bits
        return layoutResult.y & 0xffffffffL | (long) i << 32;
    }
}
