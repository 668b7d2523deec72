/*
 * Hooks for adjusting each image request before it loads and for receiving the first resolved
 * size.
 */
package app.ui;

public interface PhotoSizeCallback2 {

    void onSizeResolved(int width, int height);

    void onRequestBuilt(ImageRequest5 request);
}
