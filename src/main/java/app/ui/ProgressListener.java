/*
 * Callback interface that reports integer progress, either overall or tagged with its
 * ProgressSource.
 */
package app.ui;

public interface ProgressListener {
    void onProgress(int p);

    void onSourceProgress(ProgressSource source, int p);
}
