/*
 * Single-method callback that receives scroll progress as two int values.
 */
package app.ui;

public interface ScrollProgressCallback {
    void onScrollProgress(int i, int i2);
}
