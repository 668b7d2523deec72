/*
 * Interface notified with the new width and height when dimensions change.
 */
package app.ui;

public interface DimensionListener {
    void onDimensionsChanged(int width, int height);
}
