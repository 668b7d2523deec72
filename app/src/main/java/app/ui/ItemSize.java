/*
 * An immutable width and height pair, which PromptLayout holds as its size.
 */
package app.ui;

public final class ItemSize {
    public final int width;
    public final int height;

    public ItemSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
