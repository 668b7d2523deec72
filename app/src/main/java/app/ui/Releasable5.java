/*
 * Declares the single release method that DisposableRelease and CompositeReleasable implement.
 */
package app.ui;

public interface Releasable5 {
    void release();
}
