/*
 * Pairs an index and a target size with a size strategy, which defaults to DefaultSizeStrategy2
 * and can be replaced.
 */
package app.ui;

public final class PreviewConfig2 {

    public PreviewSizeStrategy strategy = new DefaultSizeStrategy2();
    public final Dimensions8 size;
    public final int index;

    public PreviewConfig2(int index, Dimensions8 size) {
        this.index = index;
        this.size = size;
    }
}
