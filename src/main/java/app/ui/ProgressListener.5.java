/*
 * Declares callbacks to start and stop progress, set and read its value, and flag a result.
 */
package app.ui;

public interface ProgressListener {

    void onStart();

    void onStop();

    void setProgress(int progress);

    int getProgressValue();

    void setHasResult(boolean hasResult);
}
