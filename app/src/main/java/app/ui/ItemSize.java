package app.ui;

/**
 * Holds a width and height as given, with no checks.
 */
public final class ItemSize {
    public final int width;
    public final int height;

    public ItemSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
