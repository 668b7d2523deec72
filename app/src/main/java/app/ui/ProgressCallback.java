/*
 * Extends the scroll callback with one progress notification that carries an int.
 */
package app.ui;

public interface ProgressCallback extends PoiLynxScrollCallback {
    void onProgress(int i);
}
