package app.ui;

public final class Dimensions7 {
    public final int height;
    public final int width;

    /**
     * The first argument is width, the second height.
     */
    public Dimensions7(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
