/*
 * Declares one accessor that returns the host's progress listener.
 */
package app.ui;

public interface ComponentHost3 {
    ProgressListener getProgressListener();
}
