/*
 * Holds a width, a height and an int array in public final fields, each assigned directly from the
 * constructor arguments.
 */
package app.ui;

public final class PostModeSizeInfo {
    public final int[] values;
    public final int width;
    public final int height;

    public PostModeSizeInfo(int width, int height, int[] values) {
        this.values = values;
        this.width = width;
        this.height = height;
    }
}
