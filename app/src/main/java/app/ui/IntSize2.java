package app.ui;

public final class IntSize2 {
    public final int height;
    public final int width;

    /**
     * The constructor takes width first, then height, although height is declared first.
     */
    public IntSize2(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
