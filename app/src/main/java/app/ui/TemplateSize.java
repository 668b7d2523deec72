/*
 * Immutable pair of an int width and height, fixed at construction.
 */
package app.ui;

public final class TemplateSize {
    public final int width;
    public final int height;
    public TemplateSize(int width, int height) { this.width = width; this.height = height; }
}
