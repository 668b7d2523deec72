/*
 * One step of music preparation with its own status, type, cancellation and skip rule.
 */
package app.ui;

public interface MusicTask {
    void cancel();

    void execute(MusicTaskListener musicTaskListener);

    MusicTaskStatus getTaskStatus();

    MusicTaskType getTaskType();

    boolean shouldSkip();
}
