/*
 * Listener with two callbacks: one for an index change and one for a progress change, each taking
 * an int.
 */
package app.ui;

public interface ProgressListener18 {
    void onIndexChanged(final int pageCount);

    void onProgressChanged(final int height);
}
