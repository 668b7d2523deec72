/*
 * Immutable pair of an alignment code and a top margin, used to position a bullet board.
 */
package app.ui;

public final class AlignmentOffset {
    public final int alignment;
    public final int marginTop;

    public AlignmentOffset(int alignment, int marginTop) {
        this.alignment = alignment;
        this.marginTop = marginTop;
    }
}
