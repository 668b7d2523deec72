/*
 * Immutable pair that holds an integer index and a float scale.
 */
package app.ui;

public final class ScaleInfo {
    public final int index;
    public final float scale;

    public ScaleInfo(int index, float scale) {
        this.index = index;
        this.scale = scale;
    }
}
