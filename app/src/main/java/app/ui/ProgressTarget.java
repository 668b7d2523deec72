/*
 * Takes a progress float; both scroll hints pass their drag progress or 0.
 */
package app.ui;

public interface ProgressTarget {
    void setProgress(float progress);
}
