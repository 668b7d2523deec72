/*
 * Immutable size value whose only constructor sets margin to 0 for every instance.
 */
package app.ui;

public final class Dimension {
    public final int width;
    public final int height;
    public final int margin;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
        this.margin = 0;
    }
}
