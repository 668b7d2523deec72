/*
 * Callback contract for start, progress and finish notifications, each taking an int argument.
 */
package app.ui;

public interface ProgressListener4 extends ComponentMarker {
    void onFinish(int i);

    void onStart(int i);

    void reportProgress(int i, long j);
}
