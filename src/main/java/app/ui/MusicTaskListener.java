/*
 * Callbacks for a music task's start, success and failure; failure carries a flag.
 */
package app.ui;

public interface MusicTaskListener {
    void onFailure(MusicTaskType musicTaskType, boolean z);

    void onStart(MusicTaskType musicTaskType);

    void onSuccess(MusicTaskType musicTaskType);
}
