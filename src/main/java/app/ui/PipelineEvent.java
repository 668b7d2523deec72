/*
 * Pipeline events, going from start through the dequeue and queue steps to release.
 */
package app.ui;

public enum PipelineEvent {
    Started,
    DequeueIn,
    QueueIn,
    DequeueOut,
    ReleaseOut;

    private PipelineEvent() {}
}
