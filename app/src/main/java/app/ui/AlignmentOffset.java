package app.ui;

/**
 * Immutable pair. BulletStatusObserver treats marginTop as dp and converts it to pixels.
 */
public final class AlignmentOffset {
    public final int alignment;
    public final int marginTop;

    public AlignmentOffset(int i, int i2) {
        this.alignment = i;
        this.marginTop = i2;
    }
}
